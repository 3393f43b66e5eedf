/*
 * Rebuilds the fragment's store choices from a store list reply and then opens the store popup.
 * The list is replaced on every reply rather than appended to.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.report.ReportDataListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class StoreListSubscriber extends DefaultResultCallback<List<StoreEntity>> {
    public final ReportDataListFragment fragment;

    public StoreListSubscriber(ReportDataListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreEntity> data) {
        ReportDataListFragment.setStoreList(fragment, new ArrayList<>());
        // The "全部" entry has an empty id and is added first and preselected, so an empty reply
        // still leaves one choice.
        ReportDataListFragment.getStoreList(fragment).add(new SortBean("", "全部", true));
        // The converted stores follow the all entry in reply order.
        ReportDataListFragment.getStoreList(fragment).addAll(SortBean.getList(data));
        ReportDataListFragment.triggerStorePopup(fragment);
    }
}
