/*
 * Turns a community lookup result into one flat list for the community picker and passes it to the
 * fragment. When showCommonArea is set and commonly used areas exist, those rows come first, after
 * an entry built from the number 0. The paged list follows, after an entry built from 8 only when
 * showCommonArea is set. On error the fragment gets null instead of a list, so it can tell a
 * failure from an empty result.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.bean.OrderQuickCommunityBean;
import com.albelio.cloudmp.bean.OrderQuickResultBean;
import com.albelio.cloudmp.ui.order.OrderQuickCommunityFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支持快捷选择小区
 */
public class CommunityListObserver extends DefaultResultCallback<OrderQuickResultBean<OrderQuickCommunityBean>> {

    public final OrderQuickCommunityFragment fragment;
    /**
     * Decides both whether the commonly used section is built and whether the paged section gets
     * its leading entry.
     */
    public final boolean showCommonArea;

    public CommunityListObserver(OrderQuickCommunityFragment fragment, boolean showCommonArea) {
        this.fragment = fragment;
        this.showCommonArea = showCommonArea;
    }

    @Override
    public void onNext(OrderQuickResultBean<OrderQuickCommunityBean> resultBean) {
        List<OrderQuickCommonBean> beans = new ArrayList<>();
        if (showCommonArea
                && resultBean != null
                && resultBean.getCommonlyUsedArea() != null
                && resultBean.getCommonlyUsedArea().size() > 0) {
            beans.add(new OrderQuickCommonBean(0));
            for (OrderQuickCommunityBean bean : resultBean.getCommonlyUsedArea()) {
                beans.add(new OrderQuickCommonBean(bean));
            }
        }
        // Example: with showCommonArea true, two common areas and three paged items, the list is
        // entry 0, two rows, entry 8 and three rows, eight entries in all.
        if (resultBean != null
                && resultBean.getPageInfo() != null
                && resultBean.getPageInfo().getList() != null
                && resultBean.getPageInfo().getList().size() > 0) {
            // Depends only on the flag, so entry 8 is added even when no commonly used areas were
            // found.
            if (showCommonArea) {
                beans.add(new OrderQuickCommonBean(8));
            }
            for (OrderQuickCommunityBean communityBean : resultBean.getPageInfo().getList()) {
                beans.add(new OrderQuickCommonBean(communityBean));
            }
        }
        OrderQuickCommunityFragment.onDataLoaded(fragment, showCommonArea, beans);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        OrderQuickCommunityFragment.onDataLoaded(fragment, showCommonArea, null);
    }
}
