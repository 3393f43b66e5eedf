/*
 * Handles the submit result of an account application. On success it opens a popup with a single
 * confirm button, and confirming leaves the screen through exitParent. On failure it shows the
 * server message as a short toast.
 */
package app.mine.callback;

import android.view.Gravity;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.AccountApplyOnFragment;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class AccountApplySubscriber extends DefaultResultCallback<NormalResult> {

    public final AccountApplyOnFragment fragment;

    public AccountApplySubscriber(AccountApplyOnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult bean) {
        if (bean.isSuccess()) {
            XPopup.Builder builder = new XPopup.Builder(AccountApplyOnFragment.getHostActivity(fragment));
            // Back press and outside touches are turned off, so the confirm button, which calls
            // exitParent, is the only way to close the popup.
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            BasePopupView popup = new NoCancelPopupView(AccountApplyOnFragment.getHostActivity(fragment), "提交成功", "已邮件通知分公司管理员", Gravity.CENTER, "确认", ()->AccountApplyOnFragment.exitParent(fragment));
            builder.asCustom(popup);
            popup.show();
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

}
