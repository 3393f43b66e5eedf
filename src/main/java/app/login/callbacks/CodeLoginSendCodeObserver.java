/*
 * Tells the code-login fragment that the code request succeeded. The response body is not read,
 * and failures fall to the handling in DefaultResultCallback.
 */
package app.login.callbacks;

import com.albelio.cloudmp.model.resp.SendCodeResp;
import com.albelio.cloudmp.ui.login.CodeLoginFragment;

import app.network.DefaultResultCallback;

/** 验证码登录页发送验证码结果回调 —— 发送成功后通知页面 */
public class CodeLoginSendCodeObserver extends DefaultResultCallback<SendCodeResp> {

    public final CodeLoginFragment fragment;

    public CodeLoginSendCodeObserver(CodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(SendCodeResp result) {
        CodeLoginFragment.onSendCodeSuccess(fragment);
    }
}
