/*
 * Handles button taps inside the rows of an integral order detail. The cancel and first action
 * buttons open the status popup for the tapped row. The remark button opens the create-order page
 * for this detail's order. The third and fourth action buttons offer to call the tapped row's
 * contact number.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CreateIntegralOrderFragment;
import com.albelio.cloudmp.ui.community.IntegralOrderDetailFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

/**
 * Description: 积分订单详情中子项的点击事件
 */
public class IntegralOrderDetailItemChildClickListener extends OnItemChildClickListener {
    public final IntegralOrderDetailFragment integralOrderDetailFragment;

    public IntegralOrderDetailItemChildClickListener(IntegralOrderDetailFragment integralOrderDetailFragment) {
        this.integralOrderDetailFragment = integralOrderDetailFragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.order_cancel_button || view.getId() == R.id.order_action_one) {
            // The status popup receives only the row position and reads the row itself.
            IntegralOrderDetailFragment.showStatusPopupAt(integralOrderDetailFragment, position);
        } else if (view.getId() == R.id.customer_remark_button) {
            // It uses the detail fragment's own shop and order id, not the tapped row, so every
            // row opens the same order.
            integralOrderDetailFragment.start(CreateIntegralOrderFragment.newInstance(IntegralOrderDetailFragment.getShop(integralOrderDetailFragment), IntegralOrderDetailFragment.getOrderId(integralOrderDetailFragment)));
        } else if (view.getId() == R.id.order_action_three || view.getId() == R.id.order_action_four) {
            // Three different context getters feed the builder, the popup view and the call
            // action.
            XPopup.Builder builder = new XPopup.Builder(IntegralOrderDetailFragment.getHostContextForLoading(integralOrderDetailFragment));
            // The number is read from the entity wrapped by the tapped adapter item, and kept
            // final for the lambda.
            final String phone = IntegralOrderDetailFragment.getAdapter(integralOrderDetailFragment).getItem(position).getEntity().getContactTel();
            BasePopupView basePopupView = new CenterHintPopupView(IntegralOrderDetailFragment.getHostContext(integralOrderDetailFragment),
                    phone, "拨打",
                    () -> PopupHelper.callPhoneWithPermission(IntegralOrderDetailFragment.getHostContextForToast(integralOrderDetailFragment), phone),
                    null,
                    null);
            // The popup is attached to the builder first, then shown.
            builder.asCustom(basePopupView);
            basePopupView.show();
        }
    }
}
