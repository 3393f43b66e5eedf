/*
 * Handles the first page of the marketing order list. The base refresh observer runs first, then
 * the adapter is refilled, the page index advanced and the header count updated from the first
 * order.
 */
package app.marketing.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AllMarketingOrderBean;
import com.albelio.cloudmp.ui.marketing.AllMarketingOrderFragment;

import java.util.List;

public class AllMarketingOrderLoadMoreSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<AllMarketingOrderBean.DataBeanX.DataBean> {

    public final AllMarketingOrderFragment fragment;

    public AllMarketingOrderLoadMoreSubscriber(AllMarketingOrderFragment fragment) {
        // ListRefreshObserver is an inner class of AbstractLoadMoreFragment, so the fragment is
        // passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AllMarketingOrderBean.DataBeanX.DataBean> list) {
        super.onNext(list);
        AllMarketingOrderFragment.getAdapter(fragment).setNewData(list);
        AllMarketingOrderFragment.nextPageIndex(fragment);
        // Both counts are read from the first element, so a null or empty page leaves the count
        // text as it was.
        if (list != null && !list.isEmpty()) {
            AllMarketingOrderFragment.getCountText(fragment).setText(String.format("共\r%d个订单\r%d\r个待支付", list.get(
                    0).getTotalOrder(), list.get(0).getUnPayOrder()));
        }
    }
}
