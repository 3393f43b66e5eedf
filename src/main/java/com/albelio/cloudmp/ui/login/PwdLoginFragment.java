/*
 * Signs in with phone and password. The login button first runs the validator, then shows the
 * captcha, and the captcha's validate string is sent with the credentials as three request
 * parameters. The two text watchers reach updateLoginButton through the static updateButtonState
 * helper, which keeps the button enabled only while both fields are non-empty. Links open the
 * forgotten-password page or pop back to the page below.
 */
package com.albelio.cloudmp.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;

import app.login.callbacks.InputValidator;
import app.login.callbacks.PwdLoginCaptchaListener;
import app.login.callbacks.PwdLoginObserver;
import app.login.callbacks.PwdLoginTextWatcher;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录: phone and password, checked by the captcha before the login request.
 */
public class PwdLoginFragment extends BaseFragment {

    public EditText phoneEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public InputValidator inputValidator = new InputValidator();

    /**
     * Static bridge into login; the validate string goes into the request unchanged.
     */
    public static void loginWithValidate(PwdLoginFragment fragment, String validate) {
        fragment.login(validate);
    }

    public static Activity getHostActivity(PwdLoginFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the same activity as getHostActivity.
     */
    public static Activity getLoginActivity(PwdLoginFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * The fragment argument is not used; only a fixed toast is shown.
     */
    public static void onProtocolError(PwdLoginFragment fragment) {
        ToastUtils.showShort("账号或密码错误");
    }

    public static void updateButtonState(PwdLoginFragment fragment) {
        fragment.updateLoginButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        phoneEdit = rootView.findViewById(R.id.et_phone);
        passwordEdit = rootView.findViewById(R.id.et_password);
        loginButton = rootView.findViewById(R.id.btn_login);
        phoneEdit.addTextChangedListener(new PwdLoginTextWatcher(this));
        passwordEdit.addTextChangedListener(new PwdLoginTextWatcher(this));
        // Invalid input stops here, so the captcha and the login request are never reached.
        loginButton.setOnClickListener(v -> {
            if (inputValidator.validatePhoneAndPassword(phoneEdit, passwordEdit)) {
                showCaptcha();
            }
        });
        // The forgotten-password page is pushed onto the stack, while the code-login link pops
        // this page instead of starting a new one.
        rootView.findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> start(new ForgetPwdFragment()));
        rootView.findViewById(R.id.tv_code_login).setOnClickListener(v -> pop());
        // Sets the starting state, since watchers fire only when the text changes.
        updateLoginButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public final void showCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(new PwdLoginCaptchaListener(this))
                .build(_mActivity);
        Captcha.getInstance().init(configuration).validate();
    }

    public final void login(String validate) {
        // The three keys are the parameter names sent to fetchLogin; capacity 3 fits exactly these
        // entries.
        Map<String, Object> params = new HashMap<>(3);
        params.put("username", phoneEdit.getText().toString());
        params.put("password", passwordEdit.getText().toString());
        params.put("validate", validate);
        ApiObserver observer = new ApiObserver<>(_mActivity, new PwdLoginObserver(this));
        CloudApi.instance().fetchLogin(observer, params);
        addDisposable(observer);
    }

    public final void updateLoginButton() {
        // Only emptiness is checked; format rules are left to the validator when the button is
        // clicked.
        loginButton.setEnabled(!StringUtils.isEmpty(phoneEdit.getText().toString())
                && !StringUtils.isEmpty(passwordEdit.getText().toString()));
    }
}
