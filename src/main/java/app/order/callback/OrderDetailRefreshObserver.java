/*
 * Applies a refreshed order detail to the detail page. It stores the detail, stage and adviser id
 * on the fragment and decides whether to show the transfer bar, audit bar and button container. It
 * picks a code for the more-actions menu from the stage and the user's menu permissions. Finally
 * it copies the new data into every list row except those of item type 6, which OrderLogObserver
 * fills.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class OrderDetailRefreshObserver extends DefaultResultCallback<DecOrderDetailEntity> {

    public final OrderDetailFragment fragment;

    public OrderDetailRefreshObserver(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderDetailEntity entity) {
        OrderDetailFragment.setOrderDetail(fragment, entity);
        OrderDetailFragment.setDeclarationFlag(fragment, entity.getStage());
        OrderDetailFragment.setCreatorId(fragment, entity.getAdviserId());
        // Stays 11 unless a branch below matches the stage and permissions. For example, stage 3
        // with modify/delete but no print gives 7, and a stage outside 1 to 4 keeps 11.
        String unfinishedStatus = "11";
        // True when the order carries a non-empty clue id. It is used only to build
        // show_cluesStatus.
        boolean couldEdit = !StringUtils.isEmpty(entity.getCluesId());
        boolean orderTypeEnabled = OrderDetailFragment.isOrderTypeEnabled(fragment, entity.getOrderType());
        //订单类型可用、订单阶段为4且关联了线索
        boolean show_cluesStatus = orderTypeEnabled
                && "4".equals(entity.getOrderStage()) && couldEdit;
        // Stages are compared as strings with the literal first, so a null stage matches no branch
        // and throws nothing.
        if ("1".equals(entity.getStage())) {
            if (SpHelper.getMenu().isOrder_print()) {
                //有打印权限
                unfinishedStatus = "6";
            }
            //非只读状态显示按钮
            OrderDetailFragment.getButtonContainer(fragment)
                    .setVisibility(OrderDetailFragment.isReadOnly(fragment) ? View.GONE : View.VISIBLE);
        } else if ("2".equals(entity.getStage())) {
            if (SpHelper.getMenu().isOrder_print()) {
                //有打印权限
                unfinishedStatus = "6";
            }
            // The transfer bar needs a writable page, order type 501 and transfer stage 1. Within
            // it, the transfer button then depends on isToDrp being 1.
            boolean stransferStage = !OrderDetailFragment.isReadOnly(fragment)
                    && "501".equals(entity.getOrderType())
                    && "1".equals(entity.getStransferStage());
            if (stransferStage) {
                OrderDetailFragment.getTopBar(fragment).setVisibility(View.VISIBLE);
                //isToDrp为1时显示转单按钮
                OrderDetailFragment.getTopBar(fragment).findViewById(R.id.tv_transfer).setVisibility(
                        "1".equals(entity.getIsToDrp()) ? View.VISIBLE : View.GONE);
            }

            // Example: isToDrp 3, audit permission, order type 100 and drp stage 3 show the audit
            // bar. Order types 501 and 303 never show it, whatever the other values.
            boolean canAudit = ("2".equals(entity.getIsToDrp()) || "3".equals(entity.getIsToDrp())
                    || "4".equals(entity.getIsToDrp()))
                    && SpHelper.getMenu().isOrder_audit()
                    && !"501".equals(entity.getOrderType())
                    && !"303".equals(entity.getOrderType())
                    && "3".equals(entity.getDrpStage());
            if (canAudit) {
                //有审核权限时显示审核栏
                OrderDetailFragment.getBottomBar(fragment).setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(entity.getStage())) {
            // Both permissions are checked first, so a user holding both gets 5 rather than 7 or
            // 6.
            if (SpHelper.getMenu().isModify_delete_order() && SpHelper.getMenu().isOrder_print()) {
                //可以编辑、删除、打印
                unfinishedStatus = "5";
            } else if (SpHelper.getMenu().isModify_delete_order()) {
                //可以编辑、删除
                unfinishedStatus = "7";
            } else if (SpHelper.getMenu().isOrder_print()) {
                //有打印权限
                unfinishedStatus = "6";
            }
        } else if ("4".equals(entity.getStage())) {
            if (SpHelper.getMenu().isOrder_print()) {
                //有打印权限
                unfinishedStatus = "6";
            }
        }
        if (!StringUtils.isEmpty(unfinishedStatus)) {
            OrderDetailFragment.showMoreActions(fragment, unfinishedStatus,
                    orderTypeEnabled, show_cluesStatus);
        }
        // Rows are refreshed in place by index with copy, and each changed row is redrawn on its
        // own.
        for (int i = 0; i < OrderDetailFragment.getOrderAdapter(fragment).getData().size(); i++) {
            DecOrderDetailEntity item = OrderDetailFragment.getOrderAdapter(fragment).getItem(i);
            if (item != null && item.getItemType() != 6) {
                item.copy(entity);
                OrderDetailFragment.getOrderAdapter(fragment).notifyItemChanged(i);
            }
        }
    }
}
