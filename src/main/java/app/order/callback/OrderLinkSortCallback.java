/*
 * Takes the sort options returned for OrderLinkFragment and shows them in the sort popup anchored
 * on the given view.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.order.OrderLinkFragment;

import app.network.RequestObserver;

import java.util.List;

/**
 * 筛选回调
 */
public class OrderLinkSortCallback extends RequestObserver<List<SortBean>> {
    public final OrderLinkFragment fragment;
    public final View view;

    public OrderLinkSortCallback(OrderLinkFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(List<SortBean> sortBeans) {
        // An entry labeled 全部 with flag true is put at index 0, ahead of the server's options. The
        // list is changed in place, so it must be mutable.
        sortBeans.add(0, new SortBean("", "全部", true));
        OrderLinkFragment.callShowSortPopup(fragment, view, sortBeans);
    }
}
