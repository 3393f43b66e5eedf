/*
 * Adds a further page of retail orders after the base load-more handling. Orders whose id is
 * already in the adapter are dropped, then the list fragment is notified.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class RetailOrderLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<DecOrderEntity> {

    public final RetailOrderListFragment fragment;

    public RetailOrderLoadMoreCallback(RetailOrderListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DecOrderEntity> result) {
        super.onNext(result);
        //去掉列表中已存在的订单
        List<DecOrderEntity> remove = new ArrayList<>();
        // Each new order is checked against every shown row, so 20 new and 200 shown make 4000
        // comparisons. Duplicates are collected first because removing from the list inside the
        // loop would break the iteration.
        for (DecOrderEntity entity : result) {
            List<DecOrderEntity> data = RetailOrderListFragment.getOrderAdapter(fragment).getData();
            for (DecOrderEntity decOrderEntity : data) {
                if (entity.getId() == decOrderEntity.getId()) {
                    remove.add(entity);
                }
            }
        }
        // removeAll edits the received list in place before it is added.
        result.removeAll(remove);
        RetailOrderListFragment.getOrderAdapter(fragment).addData(result);
        RetailOrderListFragment.onOrdersLoaded(fragment);
    }
}
