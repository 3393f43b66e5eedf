/*
 * Handles the code-login response. The loading view is hidden on both success and error, and a
 * successful result goes to the host LoginActivity.
 */
package app.login.callbacks;

import android.content.Context;
import android.view.View;

import com.albelio.cloudmp.model.resp.LoginResp;
import com.albelio.cloudmp.ui.login.CodeLoginFragment;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.network.DefaultResultCallback;

/** 验证码登录结果回调 —— 收到结果后隐藏加载视图，成功时交由 LoginActivity 处理后续跳转 */
public class CodeLoginResultObserver extends DefaultResultCallback<LoginResp> {

    public final CodeLoginFragment fragment;

    public CodeLoginResultObserver(CodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(LoginResp result) {
        // The view is hidden before the host check, so it disappears even when the host is not a
        // LoginActivity.
        CodeLoginFragment.getLoadingView(fragment).setVisibility(View.GONE);
        if (CodeLoginFragment.getHost(fragment) instanceof LoginActivity) {
            LoginActivity activity = (LoginActivity) CodeLoginFragment.getActivity(fragment);
            activity.onLoginSuccess(result);
        }
    }

    @Override
    public void onError(Context context, Throwable e) {
        // The base class handles the error first, and the loading view is hidden after that.
        super.onError(context, e);
        CodeLoginFragment.getLoadingView(fragment).setVisibility(View.GONE);
    }
}
