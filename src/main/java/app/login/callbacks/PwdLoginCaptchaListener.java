/*
 * Receives the captcha SDK callbacks for the password-login page. Only onValidate acts; the
 * cancel, close, error and ready callbacks are left empty.
 */
package app.login.callbacks;

import com.albelio.cloudmp.ui.login.PwdLoginFragment;
import com.netease.nis.captcha.CaptchaListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/** 密码登录页易盾验证码回调 —— 校验成功后带 validate 进行密码登录 */
public class PwdLoginCaptchaListener implements CaptchaListener {

    public final PwdLoginFragment fragment;

    public PwdLoginCaptchaListener(PwdLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onClose() {}

    @Override
    public void onError(int errId, String message) {}

    @Override
    public void onReady() {}

    @Override
    public void onValidate(String result, String validate, String msg) {
        // A non-empty validate token means the captcha passed, and the login request is sent with
        // it. Otherwise only a toast with the SDK message appears and no login is attempted.
        if (!StringUtils.isEmpty(validate)) {
            PwdLoginFragment.loginWithValidate(fragment, validate);
        } else {
            ToastUtils.showShort("验证失败:" + msg);
        }
    }
}
