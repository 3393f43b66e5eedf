/*
 * Handles a company lookup result for the draft order screen. For B2B order types it may switch
 * the store with a computed flag; otherwise it goes on to the goods check, passing the stored
 * source string through.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.OrderQuickStoreBean;
import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import app.model.OrderTypes;
import app.network.DefaultResultCallback;

public class OrderDraftCompanyCallback extends DefaultResultCallback<CompanyEntity> {
    public final OrderDraftCreateFragment fragment;
    public final OrderQuickStoreBean bean;
    public final String source;

    public OrderDraftCompanyCallback(OrderDraftCreateFragment fragment, OrderQuickStoreBean bean, String source) {
        this.fragment = fragment;
        this.bean = bean;
        this.source = source;
    }

    @Override
    public void onNext(CompanyEntity data) {
        if (OrderTypes.isB2bOrder(OrderDraftCreateFragment.getOrderType(fragment))) {
            // The flag inverts isBreakUp: "1" gives "0", and any other value, null included, gives
            // "1".
            String flag = "1".equals(data.getIsBreakUp()) ? "0" : "1";
            boolean b = OrderDraftCreateFragment.getGoodsAdapter(fragment).getEditable();
            // The store is switched only when the adapter is editable and the flag is "0", or not
            // editable and the flag is "1". Every other case, like a non-B2B type, falls through
            // to the goods check.
            if (b && "0".equals(flag) || !b && "1".equals(flag)) {
                OrderDraftCreateFragment.switchStore(fragment, bean, flag);
                return;
            }
        }
        OrderDraftCreateFragment.queryGoodsCheck(fragment, source);
    }
}
