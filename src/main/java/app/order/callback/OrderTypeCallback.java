/*
 * Applies a loaded order type to the draft creation fragment in one of three caller-chosen modes.
 * Mode 1 applies the type and fills the store from the logged-in user, or queries a default store.
 * For a B2B type it also reloads the type in mode 3. Mode 2 applies the type, then restores the
 * business type and quantity flag saved on the draft. Mode 3 compares the current and new quantity
 * flags to choose between switching type, checking the company, or applying.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.model.OrderTypes;
import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

public class OrderTypeCallback extends DefaultResultCallback<OrderTypeEntity> {
    public final int mode;
    public final OrderDraftCreateFragment fragment;

    public OrderTypeCallback(OrderDraftCreateFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onNext(OrderTypeEntity result) {
        // Every mode starts with the incoming quantity flag copied into its "Pre" field, so the
        // value as received is kept beside the live one.
        result.setGoodsNumCanEnterPre(result.getGoodsNumCanEnter());
        if (mode == 1) {
            OrderDraftCreateFragment.applyOrderType(fragment, result);
            // A user with an empty store code falls back to the default store query. Otherwise the
            // user's own store fields fill the draft.
            if (StringUtils.isEmpty(SpHelper.getUserInfo().getStoreCode())) {
                OrderDraftCreateFragment.queryDefaultStore(fragment);
            } else {
                //使用当前用户的门店信息
                MineResp resp = SpHelper.getUserInfo();
                OrderDraftCreateFragment.setStore(fragment, resp.getStoreCode(), resp.getAbbreviation(), resp.getStoreId() + "", resp.getStoreName(), resp.getDistributorCode(), resp.getChannelCategoryCode(), resp.getCompanyId() + "", resp.getCompanyName());
                OrderDraftCreateFragment.refreshStore(fragment, false);
            }
            if (OrderTypes.isB2bOrder(result)) {
                // A B2B type triggers a second load of its category code in mode 3, which then
                // compares quantity flags.
                OrderDraftCreateFragment.loadOrderType(fragment, result.getCategoryCode(), 3);
            }
        } else if (mode == 2) {
            OrderDraftCreateFragment.applyOrderType(fragment, result);
            OrderDraftCreateFragment.getDraft(fragment).setBusinessType(OrderDraftCreateFragment.getSavedOrderType(fragment).getBusinessType());
            OrderDraftCreateFragment.getDraft(fragment).setGoodsNumCanEnter(OrderDraftCreateFragment.getSavedOrderType(fragment).getGoodsNumCanEnter());
            // Quantities are editable only when the current type's flag is exactly "1".
            OrderDraftCreateFragment.getGoodsAdapter(fragment).setEditable("1".equals(OrderDraftCreateFragment.getOrderType(fragment).getGoodsNumCanEnter()));
            OrderDraftCreateFragment.changeOrderType(fragment, OrderDraftCreateFragment.getSavedOrderType(fragment));
        } else if (mode == 3) {
            //比较原订单类型与新订单类型的商品数量可输入标记
            String preValue = OrderDraftCreateFragment.getOrderType(fragment).getGoodsNumCanEnter();
            String nowValue = result.getGoodsNumCanEnter();
            // Worked cases: "1" to "0" switches the type directly. "1" to "1" and "0" to "1" go
            // through loadCompany with the draft's company id. "0" to "0" only applies the type.
            // Any other pair, such as a null flag, does nothing.
            if ("1".equals(preValue) && "0".equals(nowValue)) {
                OrderDraftCreateFragment.changeOrderType(fragment, result);
            } else if (("1".equals(preValue) && "1".equals(nowValue)) || ("0".equals(preValue) && "1".equals(nowValue))) {
                OrderDraftCreateFragment.loadCompany(fragment, OrderDraftCreateFragment.getDraft(fragment).getCompanyId(), 3, result);
            } else if ("0".equals(preValue) && "0".equals(nowValue)) {
                OrderDraftCreateFragment.applyOrderType(fragment, result);
            }
        }

    }
}
