/*
 * Resets a forgotten password in three steps. A phone number that passes validation opens the
 * captcha, and the captcha result is sent with that number to request an SMS code. On success a
 * 60-second countdown locks the send link; the submit button then sends phone, code and new
 * password, and a successful reset pops the page. The static helpers are the entry points handed
 * to the callback classes in app.login.callbacks. Each request's observer is passed to
 * addDisposable after the call is made.
 */
package com.albelio.cloudmp.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.model.req.ForgetPasswordReq;
import com.albelio.cloudmp.model.req.SendcodeReq;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;

import app.login.callbacks.ForgetPwdCaptchaListener;
import app.login.callbacks.ForgetPwdSendCodeObserver;
import app.login.callbacks.ForgetPwdTextWatcher;
import app.login.callbacks.ForgetPwdVoidObserver;
import app.login.callbacks.InputValidator;
import app.network.ApiObserver;
import app.network.CloudApi;

/**
 * 忘记密码: an SMS code (sent after the captcha) sets a new password.
 */
public class ForgetPwdFragment extends BaseFragment {

    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText newPwdEdit;
    public EditText confirmPwdEdit;
    public TextView sendCodeText;
    public Button submitButton;
    /**
     * Stays null until the first code is sent, which is why onDestroyView checks it before
     * cancelling.
     */
    public CountDownTimer countDownTimer;
    public InputValidator inputValidator = new InputValidator();

    /**
     * Static bridge into sendCode; the validate string is passed through unchanged as the
     * request's validate field.
     */
    public static void sendCodeWithValidate(ForgetPwdFragment fragment, String validate) {
        fragment.sendCode(validate);
    }

    /**
     * Static bridge that starts the countdown on the given fragment.
     */
    public static void onSendCodeSuccess(ForgetPwdFragment fragment) {
        fragment.startCountDown();
    }

    public static void updateButtonState(ForgetPwdFragment fragment) {
        fragment.updateSubmitButton();
    }

    public static void onResetSuccess(ForgetPwdFragment fragment) {
        fragment.pop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        phoneEdit = rootView.findViewById(R.id.et_phone);
        codeEdit = rootView.findViewById(R.id.et_code);
        newPwdEdit = rootView.findViewById(R.id.et_new_pwd);
        confirmPwdEdit = rootView.findViewById(R.id.et_confirm_pwd);
        sendCodeText = rootView.findViewById(R.id.tv_send_code);
        submitButton = rootView.findViewById(R.id.btn_submit);
        // Each field gets its own watcher instance built around this fragment, so an edit in any
        // of the four can reach the fragment.
        phoneEdit.addTextChangedListener(new ForgetPwdTextWatcher(this));
        codeEdit.addTextChangedListener(new ForgetPwdTextWatcher(this));
        newPwdEdit.addTextChangedListener(new ForgetPwdTextWatcher(this));
        confirmPwdEdit.addTextChangedListener(new ForgetPwdTextWatcher(this));
        // The captcha opens only after the phone passes validation, so a bad number never reaches
        // the captcha or the code request.
        sendCodeText.setOnClickListener(v -> {
            if (inputValidator.validatePhone(phoneEdit)) {
                showCaptcha();
            }
        });
        // confirmPwdEdit goes to the validator but is never put into the request; only newPwdEdit
        // is sent as the password.
        submitButton.setOnClickListener(v -> {
            if (inputValidator.validatePhoneCodeAndPassword(phoneEdit, codeEdit, newPwdEdit, confirmPwdEdit)) {
                submit();
            }
        });
        rootView.findViewById(R.id.back).setOnClickListener(v -> pop());
        // Sets the starting enabled state, since text watchers fire only on later edits.
        updateSubmitButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public final void showCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(new ForgetPwdCaptchaListener(this))
                .build(_mActivity);
        // init must run before validate, which shows the captcha using the configuration just
        // built.
        Captcha.getInstance().init(configuration).validate();
    }

    /**
     * The mobile is read from the field at this moment, so a number edited after the captcha
     * opened is the one sent.
     */
    public final void sendCode(String validate) {
        SendcodeReq req = new SendcodeReq();
        req.setMobile(phoneEdit.getText().toString());
        req.setValidate(validate);
        ApiObserver observer = new ApiObserver<>(_mActivity, new ForgetPwdSendCodeObserver(this));
        CloudApi.instance().sendCode(observer, req);
        addDisposable(observer);
    }

    public final void submit() {
        ForgetPasswordReq req = new ForgetPasswordReq();
        req.setMobile(phoneEdit.getText().toString());
        req.setCode(codeEdit.getText().toString());
        req.setPassword(newPwdEdit.getText().toString());
        ApiObserver observer = new ApiObserver<>(_mActivity, new ForgetPwdVoidObserver(this));
        CloudApi.instance().submitForgetPassword(observer, req);
        addDisposable(observer);
    }

    public final void updateSubmitButton() {
        // Only emptiness is tested here, so a field holding a single space still counts as filled;
        // format checks are left to the validator on click.
        submitButton.setEnabled(!StringUtils.isEmpty(phoneEdit.getText().toString())
                && !StringUtils.isEmpty(codeEdit.getText().toString())
                && !StringUtils.isEmpty(newPwdEdit.getText().toString())
                && !StringUtils.isEmpty(confirmPwdEdit.getText().toString()));
    }

    public final void startCountDown() {
        ToastUtils.showShort("验证码已发送");
        // Disabled so no second code can be requested during the countdown; onFinish enables it
        // again.
        sendCodeText.setEnabled(false);
        // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds left by integer
        // division, e.g. 45500 ms left shows 45s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                sendCodeText.setEnabled(true);
                sendCodeText.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps onTick and onFinish from writing to sendCodeText after the view is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
