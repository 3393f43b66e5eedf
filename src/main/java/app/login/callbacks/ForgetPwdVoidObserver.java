/*
 * Notifies the forgot-password fragment once the reset request succeeds. The result is typed as
 * Object and is never read.
 */
package app.login.callbacks;

import com.albelio.cloudmp.ui.login.ForgetPwdFragment;

import app.network.DefaultResultCallback;

/** 忘记密码请求结果回调 —— 成功后通知页面 */
public class ForgetPwdVoidObserver extends DefaultResultCallback<Object> {

    public final ForgetPwdFragment fragment;

    public ForgetPwdVoidObserver(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        ForgetPwdFragment.onResetSuccess(fragment);
    }
}
