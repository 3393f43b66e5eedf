/*
 * Receives the retail order list for the load-more fragment: after the base observer's own
 * handling, it fills the order adapter, tells the fragment the list is loaded and updates the
 * order count line.
 */
package app.order.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import java.util.List;

public class RetailOrderListSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<DecOrderEntity> {
    public final RetailOrderListFragment retailOrderListFragment;

    public RetailOrderListSubscriber(RetailOrderListFragment retailOrderListFragment) {
        // The base observer is an inner class of AbstractLoadMoreFragment, so the fragment must be
        // given as its enclosing instance.
        retailOrderListFragment.super();
        this.retailOrderListFragment = retailOrderListFragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed load shows zero totals instead of keeping the old counts.
        RetailOrderListFragment.getOrderCountView(retailOrderListFragment).setText("订单总数：0，待审核：0");
    }

    @Override
    public void onNext(List<DecOrderEntity> listResponse) {
        // The base handling runs before the new data is set.
        super.onNext(listResponse);
        RetailOrderListFragment.getOrderAdapter(retailOrderListFragment).setNewData(listResponse);
        RetailOrderListFragment.onOrderListLoaded(retailOrderListFragment);
        // With an empty list the counts line shows zeros.
        if(listResponse.size()>0){
            // The totals are carried on the first entry
            DecOrderEntity orderEntity = listResponse.get(0);
            RetailOrderListFragment.getOrderCountView(retailOrderListFragment).setText("订单总数："+orderEntity.getOrderNum()+"，待审核："+orderEntity.getStageNum());
        } else {
            RetailOrderListFragment.getOrderCountView(retailOrderListFragment).setText("订单总数：0，待审核：0");
        }

    }
}
