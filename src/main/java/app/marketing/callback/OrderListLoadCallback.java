/*
 * Load-more observer for the marketing order list: each delivered page of order rows is appended
 * to the fragment's adapter after the base observer has seen it, and then the fragment's page
 * index is advanced.
 */
package app.marketing.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AllMarketingOrderBean;
import com.albelio.cloudmp.ui.marketing.AllMarketingOrderFragment;

import java.util.List;

public class OrderListLoadCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<AllMarketingOrderBean.DataBeanX.DataBean> {
    public final AllMarketingOrderFragment fragment;

    public OrderListLoadCallback(AllMarketingOrderFragment fragment) {
        // fragment.super() supplies the enclosing instance that the inner ListLoadMoreObserver
        // class requires.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AllMarketingOrderBean.DataBeanX.DataBean> beans) {
        super.onNext(beans);

        AllMarketingOrderFragment.getAdapter(fragment).addData(beans);

        AllMarketingOrderFragment.nextPageIndex(fragment);
    }
}
