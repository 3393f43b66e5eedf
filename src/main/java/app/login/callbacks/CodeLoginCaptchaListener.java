/*
 * Receives the captcha SDK callbacks for the code-login page. Only onValidate acts; the cancel,
 * close, error and ready callbacks are left empty.
 */
package app.login.callbacks;

import com.albelio.cloudmp.ui.login.CodeLoginFragment;
import com.netease.nis.captcha.CaptchaListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 验证码登录页易盾验证码回调 —— 校验通过 validate 后再发送验证码；
 * 校验取消/失败均不发送。
 */
public class CodeLoginCaptchaListener implements CaptchaListener {

    public final CodeLoginFragment fragment;

    public CodeLoginCaptchaListener(CodeLoginFragment fragment) {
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
    public void onValidate(String result, String validate, String message) {
        // A non-empty validate token means the captcha passed, and the token is handed on so the
        // code request carries it. Otherwise only a toast with the SDK message appears and no code
        // is sent.
        if (!StringUtils.isEmpty(validate)) {
            CodeLoginFragment.sendCodeWithValidate(fragment, validate);
        } else {
            ToastUtils.showShort("验证失败:" + message);
        }
    }
}
