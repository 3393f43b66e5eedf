/*
 * Turns a dealer lookup result into one flat list for the dealer picker and passes it to the
 * fragment. When showRecentSalesmen is set and recent salesmen exist, they come first, after an
 * entry built from the number 0. The paged list follows, after an entry built from 6 only when the
 * flag is set. On error the fragment gets null instead of a list, so a failure stays distinct from
 * an empty result.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickDealerBean;
import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.ui.order.OrderQuickDealerFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支持快捷选择经销商
 */
public class DealerListObserver extends DefaultResultCallback<OrderQuickResultBean<OrderQuickDealerBean>> {

    public final OrderQuickDealerFragment fragment;
    /**
     * Decides both whether the recent section is built and whether the paged section gets its
     * leading entry.
     */
    public final boolean showRecentSalesmen;

    public DealerListObserver(OrderQuickDealerFragment fragment, boolean showRecentSalesmen) {
        this.fragment = fragment;
        this.showRecentSalesmen = showRecentSalesmen;
    }

    @Override
    public void onNext(OrderQuickResultBean<OrderQuickDealerBean> resultBean) {
        List<OrderQuickCommonBean> beans = new ArrayList<>();
        if (showRecentSalesmen
                && resultBean != null
                && resultBean.getRecentSalesmans() != null
                && resultBean.getRecentSalesmans().size() > 0) {
            beans.add(new OrderQuickCommonBean(0));
            for (OrderQuickDealerBean dealerBean : resultBean.getRecentSalesmans()) {
                beans.add(new OrderQuickCommonBean(dealerBean));
            }
        }
        // Example: flag true, one recent salesman and four paged dealers give entry 0, one row,
        // entry 6 and four rows, seven entries. With the flag false, only the four rows are sent.
        if (resultBean != null
                && resultBean.getPageInfo() != null
                && resultBean.getPageInfo().getList() != null
                && resultBean.getPageInfo().getList().size() > 0) {
            // Entry 6 depends only on the flag, so it is added even when the recent section is
            // empty.
            if (showRecentSalesmen) {
                beans.add(new OrderQuickCommonBean(6));
            }
            for (OrderQuickDealerBean dealerBean : resultBean.getPageInfo().getList()) {
                beans.add(new OrderQuickCommonBean(dealerBean));
            }
        }
        OrderQuickDealerFragment.onDataLoaded(fragment, showRecentSalesmen, beans);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        OrderQuickDealerFragment.onDataLoaded(fragment, showRecentSalesmen, null);
    }
}
