/*
 * Handles the reply to an account apply-off submission. On success it shows a popup that only its
 * confirm button can close, and that button runs the fragment's back handling. On failure it
 * toasts the server message.
 */
package app.mine.callback;

import android.view.Gravity;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.AccountApplyOffFragment;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class AccountApplyOffCallback extends DefaultResultCallback<NormalResult> {
    public final AccountApplyOffFragment fragment;

    public AccountApplyOffCallback(AccountApplyOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            XPopup.Builder builder = new XPopup.Builder(AccountApplyOffFragment.getHostActivity(fragment));
            // Back presses and outside touches are both disabled, so the confirm action is the
            // only way out of the popup.
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            BasePopupView popupView = new NoCancelPopupView(AccountApplyOffFragment.getHostActivity(fragment), "提交成功", "已邮件通知分公司管理员", Gravity.CENTER, "确认" , () -> AccountApplyOffFragment.handleBackFor(fragment));
            builder.asCustom(popupView);
            popupView.show();
        } else {
            ToastUtils.showShort(normalResult.getMsg());
        }
    }
}
