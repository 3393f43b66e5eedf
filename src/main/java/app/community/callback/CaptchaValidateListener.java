/*
 * Reacts to the captcha outcome on the add-member screen. A non-empty validate token triggers
 * sending the verification code with that token; otherwise a toast shows the failure message. All
 * other captcha events are ignored.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.AddMemberFragment;
import com.netease.nis.captcha.CaptchaListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class CaptchaValidateListener implements CaptchaListener {

    public final AddMemberFragment fragment;

    public CaptchaValidateListener(AddMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onValidate(String result, String validate, String msg) {
        // StringUtils.isEmpty treats both null and "" as failure, so no empty token reaches the
        // send-code step.
        if (!StringUtils.isEmpty(validate)) {
            AddMemberFragment.invokeSendCode(fragment, validate);
        } else {
            ToastUtils.showShort("验证失败:" + msg);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(int i, String s) {

    }
}
