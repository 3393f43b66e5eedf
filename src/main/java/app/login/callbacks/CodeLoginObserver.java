/*
 * Passes a successful code-login response to the host LoginActivity, which carries out the rest of
 * the login flow.
 */
package app.login.callbacks;

import com.albelio.cloudmp.model.resp.LoginResp;
import com.albelio.cloudmp.ui.login.CodeLoginFragment;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.network.DefaultResultCallback;

/** 验证码登录结果回调 —— 登录成功后交由 LoginActivity 处理后续跳转 */
public class CodeLoginObserver extends DefaultResultCallback<LoginResp> {

    public final CodeLoginFragment fragment;

    public CodeLoginObserver(CodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(LoginResp result) {
        // This check guards the cast below. Under any other host activity the result is dropped.
        if (CodeLoginFragment.getHostActivity(fragment) instanceof LoginActivity) {
            LoginActivity activity = (LoginActivity) CodeLoginFragment.getLoginActivity(fragment);
            activity.onLoginSuccess(result);
        }
    }
}
