/*
 * Forwards the fetched product category groups unchanged to the detail fragment, which builds its
 * tag groups from them. Nothing is checked here, so the list reaches the fragment as it arrives.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.ProductCategoryGroupEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ProductCategoryObserver extends DefaultResultCallback<List<ProductCategoryGroupEntity>> {
    public final RetailSampleQueryDetailFragment fragment;

    public ProductCategoryObserver(RetailSampleQueryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProductCategoryGroupEntity> systemTreeEntities) {
        RetailSampleQueryDetailFragment.loadProtoTagGroups(fragment, systemTreeEntities);
    }
}
