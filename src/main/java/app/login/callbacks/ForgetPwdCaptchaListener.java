/*
 * Receives the captcha SDK callbacks for the forgot-password page. Only onValidate acts; the
 * cancel, close, error and ready callbacks are left empty.
 */
package app.login.callbacks;

import com.albelio.cloudmp.ui.login.ForgetPwdFragment;
import com.netease.nis.captcha.CaptchaListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/** 忘记密码页易盾验证码回调 —— 校验成功后带 validate 发送验证码 */
public class ForgetPwdCaptchaListener implements CaptchaListener {

    public final ForgetPwdFragment fragment;

    public ForgetPwdCaptchaListener(ForgetPwdFragment fragment) {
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
        // A non-empty validate token means the captcha passed, and it is sent along with the code
        // request. Otherwise only a toast with the SDK message appears and no code is sent.
        if (!StringUtils.isEmpty(validate)) {
            ForgetPwdFragment.sendCodeWithValidate(fragment, validate);
        } else {
            ToastUtils.showShort("验证失败:" + message);
        }
    }
}
