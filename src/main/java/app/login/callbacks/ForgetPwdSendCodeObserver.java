/*
 * Tells the forgot-password fragment that the code request succeeded. The response body is not
 * read, and failures fall to the handling in DefaultResultCallback.
 */
package app.login.callbacks;

import com.albelio.cloudmp.model.resp.SendCodeResp;
import com.albelio.cloudmp.ui.login.ForgetPwdFragment;

import app.network.DefaultResultCallback;

/** 忘记密码发送验证码结果回调 —— 发送成功后通知页面 */
public class ForgetPwdSendCodeObserver extends DefaultResultCallback<SendCodeResp> {

    public final ForgetPwdFragment fragment;

    public ForgetPwdSendCodeObserver(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(SendCodeResp result) {
        ForgetPwdFragment.onSendCodeSuccess(fragment);
    }
}
