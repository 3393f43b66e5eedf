/*
 * Applies a company's settings to the order-draft screen in one of two modes chosen by action.
 * Mode 0 switches the install-number input between its view and edit forms and may turn off
 * goods-number entry. Mode 3 decides whether a newly chosen order type is applied at once or sent
 * for confirmation. Any other action does nothing.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import com.blankj.utilcode.util.StringUtils;

public class DraftCompanyCheckSubscriber extends app.network.DefaultResultCallback<CompanyEntity> {


    public final com.albelio.cloudmp.ui.order.OrderDraftCreateFragment fragment;
    public final int action;
    /**
     * New order type, read only in mode 3, where its goods-number flag may be changed in place.
     */
    public final OrderTypeEntity orderType;

    public DraftCompanyCheckSubscriber(OrderDraftCreateFragment fragment, int action, OrderTypeEntity orderType) {
        this.fragment = fragment;
        this.action = action;
        this.orderType = orderType;
    }

    @Override
    public void onNext(CompanyEntity company) {
        if (action == 0) {
            // An install check of "1" shows the view form; any other value, null included, shows
            // the edit field instead.
            if ("1".equals(company.getInstallCheck())) {
                OrderDraftCreateFragment.getInstallNoView(fragment).setVisibility(View.VISIBLE);
                OrderDraftCreateFragment.getInstallNoEdit(fragment).setVisibility(View.GONE);
            } else {
                OrderDraftCreateFragment.getInstallNoView(fragment).setVisibility(View.GONE);
                OrderDraftCreateFragment.getInstallNoEdit(fragment).setVisibility(View.VISIBLE);
            }
            // Only a new draft (empty order id) of a B2B type that allows goods-number entry, for
            // a company with break-up "1", has entry turned off on both the type and the request.
            if (StringUtils.isEmpty(OrderDraftCreateFragment.getOrderId(fragment)) && app.model.OrderTypes.isB2bOrder(OrderDraftCreateFragment.getOrderType(fragment)) && app.model.OrderTypes.isCanEnterByGoodsNum(OrderDraftCreateFragment.getOrderType(fragment)) && "1".equals(company.getIsBreakUp())) {
                OrderDraftCreateFragment.getOrderType(fragment).setGoodsNumCanEnter("0");
                OrderDraftCreateFragment.getOrderRequest(fragment).setGoodsNumCanEnter(OrderDraftCreateFragment.getOrderType(fragment).getGoodsNumCanEnter());
            }
            // Runs on every mode-0 call, so the adapter always follows the request flag, changed
            // or not.
            OrderDraftCreateFragment.getGoodsAdapter(fragment).setEditable("1".equals(OrderDraftCreateFragment.getOrderRequest(fragment).getGoodsNumCanEnter()));
        } else if (action == 3) {
            // Example: old "1" and new "1" on a B2B break-up company sets the new flag to "0" and
            // falls through to confirmation; without those conditions the type is applied at once.
            String oldType = OrderDraftCreateFragment.getOrderType(fragment).getGoodsNumCanEnter();
            String newType = orderType.getGoodsNumCanEnter();
            if ("1".equals(oldType) && "1".equals(newType)) {
                if (app.model.OrderTypes.isCanEnterByGoodsNum(orderType) && "1".equals(company.getIsBreakUp()) && app.model.OrderTypes.isB2bOrder(orderType)) {
                    orderType.setGoodsNumCanEnter("0");
                } else {
                    OrderDraftCreateFragment.applyOrderTypeOf(fragment, orderType);
                    return;
                }
            } else if ("0".equals(oldType) && "1".equals(newType)) {
                if (app.model.OrderTypes.isCanEnterByGoodsNum(orderType) && "1".equals(company.getIsBreakUp()) && app.model.OrderTypes.isB2bOrder(orderType)) {
                    orderType.setGoodsNumCanEnter("0");
                    OrderDraftCreateFragment.applyOrderTypeOf(fragment, orderType);
                    return;
                }
            } else {
                // Any other pair, such as a new flag of "0", leaves the screen unchanged.
                return;
            }
            OrderDraftCreateFragment.confirmOrderTypeOf(fragment, orderType);
        }
    }
}
