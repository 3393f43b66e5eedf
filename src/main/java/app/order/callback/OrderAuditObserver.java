/*
 * Handles the result of an order audit. On success it shows a toast, posts an event tagged
 * tag_order_audit on the default EventBus and reloads the order. On failure, a message saying the
 * status will change to rejected automatically is shown in a dialog that outside taps and the back
 * key cannot close. Any other message is shown as a toast, and an empty message shows nothing.
 */
package app.order.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import org.simple.eventbus.EventBus;

public class OrderAuditObserver extends DefaultResultCallback<NormalResult> {

    public final OrderDetailFragment fragment;

    public OrderAuditObserver(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult entity) {
        if (entity.isSuccess()) {
            ToastUtils.showShort("操作成功");
            // The posted ClueEntity is new and carries nothing from this result. Only its type and
            // the tag string identify the event.
            EventBus.getDefault().post(new ClueEntity(), "tag_order_audit");
            OrderDetailFragment.refreshOrder(fragment);
        } else if (!StringUtils.isEmpty(entity.getMsg())) {
            if (entity.getMsg().contains("审核状态将自动变更为审核拒绝")) {
                XPopup.Builder popupBuilder = new XPopup.Builder(OrderDetailFragment.getHostFragmentContext(fragment));
                popupBuilder.dismissOnTouchOutside(false);
                popupBuilder.dismissOnBackPressed(false);
                BasePopupView popupView = new NoCancelPopupView(OrderDetailFragment.getHostActivity(fragment),
                        "无法审核通过", entity.getMsg(), "确认", null);
                popupBuilder.asCustom(popupView);
                popupView.show();
            } else {
                ToastUtils.showShort(entity.getMsg());
            }
        }
    }
}
