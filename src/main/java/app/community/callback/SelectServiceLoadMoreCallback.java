/*
 * Appends a loaded page of services to the selection list after the base observer runs, then
 * advances the fragment's page counter for the next request.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.SelectServiceBean;
import com.albelio.cloudmp.ui.community.SelectServiceFragment;

import java.util.List;

/**
 * 上门服务 上拉加载更多
 */
public class SelectServiceLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<SelectServiceBean> {

    private final SelectServiceFragment fragment;

    public SelectServiceLoadMoreCallback(SelectServiceFragment fragment) {
        // The base observer is an inner class of the fragment's base type, so the fragment is
        // passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SelectServiceBean> data) {
        super.onNext(data);
        fragment.getAdapter().addData(data);
        fragment.getAndIncrementPage();
    }
}
