/*
 * Handles the password-login response. A success goes to the host LoginActivity when the fragment
 * has one, and errors are routed by their type.
 */
package app.login.callbacks;

import android.content.Context;

import com.albelio.cloudmp.model.resp.LoginResp;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.albelio.cloudmp.ui.login.PwdLoginFragment;

import app.network.DefaultResultCallback;

import java.net.ProtocolException;

/** 密码登录结果回调 —— 单独处理 ProtocolException，其余错误交由通用处理 */
public class PwdLoginObserver extends DefaultResultCallback<LoginResp> {

    public final PwdLoginFragment fragment;

    public PwdLoginObserver(PwdLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(LoginResp result) {
        // This check guards the cast below. Under any other host activity the result is dropped.
        if (PwdLoginFragment.getHostActivity(fragment) instanceof LoginActivity) {
            LoginActivity activity = (LoginActivity) PwdLoginFragment.getLoginActivity(fragment);
            activity.onLoginSuccess(result);
        }
    }

    @Override
    public void onError(Context context, Throwable e) {
        // A ProtocolException goes only to the fragment's own handler and skips the base handling.
        // Every other error goes to DefaultResultCallback.onError.
        if (e instanceof ProtocolException) {
            PwdLoginFragment.onProtocolError(fragment);
        } else {
            super.onError(context, e);
        }
    }
}
