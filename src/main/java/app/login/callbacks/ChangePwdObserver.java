/*
 * Handles the password-change response. On success it shows a toast, clears the stored session
 * through SpHelper, opens LoginActivity and finishes the host activity. On failure it shows the
 * server's message.
 */
package app.login.callbacks;

import android.content.Intent;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.login.ChangePwdFragment;
import com.albelio.cloudmp.ui.login.LoginActivity;

import com.blankj.utilcode.util.ToastUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

/** 修改密码结果回调 —— 成功后清理会话并返回登录页 */
public class ChangePwdObserver extends DefaultResultCallback<NormalResult> {

    public final ChangePwdFragment fragment;

    public ChangePwdObserver(ChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            ToastUtils.showShort("修改成功");
            // The session is cleared before LoginActivity is started, so it is already gone when
            // the login screen opens.
            SpHelper.clearSession();
            fragment.startActivity(new Intent(ChangePwdFragment.getContext(fragment), LoginActivity.class));
            ChangePwdFragment.getHostActivity(fragment).finish();
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
