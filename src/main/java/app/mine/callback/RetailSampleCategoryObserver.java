/*
 * Rebuilds the fragment's update list from a category group response. It makes one
 * RetailSampleUpdateEntity per group, carrying only the group name. When the refresh flag is set,
 * it continues straight into confirmSubmitOf.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.ProductCategoryGroupEntity;
import com.albelio.cloudmp.model.resp.RetailSampleUpdateEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RetailSampleCategoryObserver extends DefaultResultCallback<List<ProductCategoryGroupEntity>> {
    public final RetailSampleQueryCheckFragment fragment;
    public final boolean refresh;

    public RetailSampleCategoryObserver(RetailSampleQueryCheckFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(List<ProductCategoryGroupEntity> list) {
        // A fresh list replaces the old one, so repeated responses do not pile up entries; an
        // empty response leaves an empty list.
        RetailSampleQueryCheckFragment.setUpdateList(fragment, new ArrayList<>());
        for (ProductCategoryGroupEntity bean : list) {
            final RetailSampleUpdateEntity model = new RetailSampleUpdateEntity();
            model.setGroupValueName(bean.getGroupName());
            RetailSampleQueryCheckFragment.getUpdateList(fragment).add(model);
        }
        if (refresh) {
            // With refresh false, the list is only prepared, not submitted.
            RetailSampleQueryCheckFragment.confirmSubmitOf(fragment);
        }
    }
}
