/*
 * Turns a goods lookup result into one flat list for the goods picker and passes it to the
 * fragment. When showCommon is set and the user's goods exist, those rows come first, after an
 * entry built from the number 0. The paged goods follow, after an entry built from 10 only when
 * showCommon is set. On error the fragment gets null instead of a list.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickGoodsBean;
import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.ui.order.OrderQuickGoodsFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支持快捷选择商品
 */
public class GoodsListObserver extends DefaultResultCallback<OrderQuickResultBean<OrderQuickGoodsBean>> {

    public final OrderQuickGoodsFragment fragment;
    /**
     * Decides both whether the user's goods section is built and whether the paged section gets
     * its leading entry.
     */
    public final boolean showCommon;

    public GoodsListObserver(OrderQuickGoodsFragment fragment, boolean showCommon) {
        this.fragment = fragment;
        this.showCommon = showCommon;
    }

    @Override
    public void onNext(OrderQuickResultBean<OrderQuickGoodsBean> resultBean) {
        List<OrderQuickCommonBean> beans = new ArrayList<>();
        if (showCommon
                && resultBean != null
                && resultBean.getUserGoods() != null
                && resultBean.getUserGoods().size() > 0) {
            beans.add(new OrderQuickCommonBean(0));
            for (OrderQuickGoodsBean bean : resultBean.getUserGoods()) {
                beans.add(new OrderQuickCommonBean(bean));
            }
        }
        // Example: showCommon true, three user goods and two paged goods give entry 0, three rows,
        // entry 10 and two rows, seven entries in all.
        if (resultBean != null
                && resultBean.getPageInfo() != null
                && resultBean.getPageInfo().getList() != null
                && resultBean.getPageInfo().getList().size() > 0) {
            // Entry 10 depends only on the flag, so it appears even when no user goods were added.
            if (showCommon) {
                beans.add(new OrderQuickCommonBean(10));
            }
            for (OrderQuickGoodsBean goodsBean : resultBean.getPageInfo().getList()) {
                beans.add(new OrderQuickCommonBean(goodsBean));
            }
        }
        OrderQuickGoodsFragment.onDataLoaded(fragment, showCommon, beans);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        OrderQuickGoodsFragment.onDataLoaded(fragment, showCommon, null);
    }
}
