/*
 * Replaces the service list with a refreshed page after the base observer runs, advances the page
 * counter, and clears the selected position.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SelectServiceBean;
import com.albelio.cloudmp.ui.community.SelectServiceFragment;

import java.util.List;

/**
 * 上门服务 刷新数据
 */
public class SelectServiceRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<SelectServiceBean> {

    private final SelectServiceFragment fragment;

    public SelectServiceRefreshCallback(SelectServiceFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SelectServiceBean> data) {
        super.onNext(data);
        fragment.getAdapter().setNewData(data);
        fragment.getAndIncrementPage();
        // The old index pointed into the replaced data. -1 means nothing is selected, which the
        // item-click listener checks before clearing a row.
        fragment.setSelectedPosition(-1);
    }
}
