/*
 * Reacts to a retail order audit result. Success shows a toast and refreshes the list half a
 * second later. A failure message with the auto-reject phrase opens a popup that back presses and
 * outside taps cannot close, and any other non-empty message is shown as a toast.
 */
package app.order.callback;

import android.os.Handler;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

public class RetailAuditResultCallback extends DefaultResultCallback<NormalResult> {
    public final RetailOrderListFragment fragment;

    public RetailAuditResultCallback(RetailOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult model) {
        if (model.isSuccess()) {
            ToastUtils.showShort("操作成功");
            // The no-argument Handler binds to the calling thread's looper and needs one on that
            // thread. The refresh runs 500 ms later.
            new Handler().postDelayed(fragment::refresh, 500);
        } else if (!StringUtils.isEmpty(model.getMsg())){
            if (model.getMsg().contains("审核状态将自动变更为审核拒绝")) {
                XPopup.Builder builder = new XPopup.Builder(RetailOrderListFragment.getAuditBuilderContext(fragment));
                builder.dismissOnBackPressed(false);
                builder.dismissOnTouchOutside(false);
                BasePopupView view = new NoCancelPopupView(RetailOrderListFragment.getAuditPopupContext(fragment), "无法审核通过", model.getMsg(), "确认", null);
                builder.asCustom(view);
                view.show();
            } else {
                ToastUtils.showShort(model.getMsg());
            }
        }
    }
}
