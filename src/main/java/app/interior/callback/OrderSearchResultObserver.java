/*
 * Appends each page of keyword-search orders to the search fragment's adapter after the base list
 * load-more observer has seen the list, then calls incrementPage.
 */
package app.interior.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.interior.InteriorOrderSearchFragment;

import java.util.List;

/**
 * 探家 - 关键字搜索订单
 */
public class OrderSearchResultObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<InteriorOrderSelectEntity> {
    public final InteriorOrderSearchFragment fragment;

    public OrderSearchResultObserver(InteriorOrderSearchFragment fragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so the fragment
        // serves as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorOrderSelectEntity> list) {
        super.onNext(list);
        InteriorOrderSearchFragment.getAdapter(fragment).addData(list);
        InteriorOrderSearchFragment.incrementPage(fragment);
    }
}
