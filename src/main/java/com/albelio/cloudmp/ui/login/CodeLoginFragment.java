/*
 * Signs the user in by phone. initData creates the one-key verify helper with a
 * CodeLoginTokenListener and asks the server for update info. handleTokenResult reads the verify
 * SDK's JSON results and may request a token and exchange it through fetchLoginByToken. On the SMS
 * path, the phone is validated first, then a captcha is built with CodeLoginCaptchaListener;
 * sendCodeWithValidate passes a validate string into sendCode, onSendCodeSuccess starts a
 * 60-second countdown, and loginWithCode runs once both fields pass validation. The static helpers
 * expose the fragment's views, activity and methods to other classes.
 */
package com.albelio.cloudmp.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.model.req.LoginWithCodeReq;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.req.SendcodeReq;
import com.albelio.cloudmp.model.req.TokenReq;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.model.UMTokenRet;

import app.login.callbacks.CodeLoginCaptchaListener;
import app.login.callbacks.CodeLoginObserver;
import app.login.callbacks.CodeLoginResultObserver;
import app.login.callbacks.CodeLoginSendCodeObserver;
import app.login.callbacks.CodeLoginTextWatcher;
import app.login.callbacks.CodeLoginTokenListener;
import app.login.callbacks.CodeLoginUpdateObserver;
import app.login.callbacks.InputValidator;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.ErrorHandler;

/**
 * 验证码登录: checks for an update first, then offers the carrier one-key login when the phone
 * supports it; otherwise the user signs in with an SMS code sent after the captcha.
 */
public class CodeLoginFragment extends BaseFragment {

    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView sendCodeText;
    public Button loginButton;
    public View loadingView;
    public UMVerifyHelper verifyHelper;
    /**
     * Kept so that onDestroyView can cancel a running countdown.
     */
    public CountDownTimer countDownTimer;
    public InputValidator inputValidator = new InputValidator();

    public static void sendCodeWithValidate(CodeLoginFragment fragment, String validate) {
        fragment.sendCode(validate);
    }

    /**
     * getHostActivity, getLoginActivity, getHost and getActivity all return the same _mActivity.
     */
    public static Activity getHostActivity(CodeLoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getLoginActivity(CodeLoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getHost(CodeLoginFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getActivity(CodeLoginFragment fragment) {
        return fragment._mActivity;
    }

    public static View getLoadingView(CodeLoginFragment fragment) {
        return fragment.loadingView;
    }

    public static void onSendCodeSuccess(CodeLoginFragment fragment) {
        fragment.startCountDown();
    }

    public static void updateButtonState(CodeLoginFragment fragment) {
        fragment.updateLoginButton();
    }

    public static void onTokenResult(CodeLoginFragment fragment, String result) {
        fragment.handleTokenResult(result);
    }

    public static UMVerifyHelper getVerifyHelper(CodeLoginFragment fragment) {
        return fragment.verifyHelper;
    }

    public static void showUpdate(CodeLoginFragment fragment, UpdateInfo updateInfo) {
        ErrorHandler.showUpdate(new ErrorHandler(), fragment._mActivity, updateInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_code_login;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        phoneEdit = rootView.findViewById(R.id.et_phone);
        codeEdit = rootView.findViewById(R.id.et_code);
        sendCodeText = rootView.findViewById(R.id.tv_send_code);
        loginButton = rootView.findViewById(R.id.btn_login);
        loadingView = rootView.findViewById(R.id.loading_view);
        phoneEdit.addTextChangedListener(new CodeLoginTextWatcher(this));
        codeEdit.addTextChangedListener(new CodeLoginTextWatcher(this));
        // Tapping the send-code text opens the captcha only after the phone number passes
        // validation; the code itself is sent later, by sendCode.
        sendCodeText.setOnClickListener(v -> {
            if (inputValidator.validatePhone(phoneEdit)) {
                showCaptcha();
            }
        });
        loginButton.setOnClickListener(v -> {
            if (inputValidator.validatePhoneAndCode(phoneEdit, codeEdit)) {
                loginWithCode();
            }
        });
        // Password login opens a new PwdLoginFragment through start.
        rootView.findViewById(R.id.tv_pwd_login).setOnClickListener(v -> start(new PwdLoginFragment()));
        updateLoginButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The helper is created with a listener that holds this fragment, and onDestroyView clears
        // its auth listener.
        verifyHelper = UMVerifyHelper.getInstance(_mActivity, new CodeLoginTokenListener(this));
        NormalReq req = new NormalReq();
        req.setPlatformType("02");
        req.setChannelType("11");
        ApiObserver observer = new ApiObserver<>(_mActivity, new CodeLoginUpdateObserver(this), false);
        CloudApi.instance().fetchUpdateInfo(observer, req);
        addDisposable(observer);
    }

    public final void showCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(new CodeLoginCaptchaListener(this))
                .build(_mActivity);
        // A new configuration is built and the captcha is initialised again on every tap, before
        // validate shows it.
        Captcha.getInstance().init(configuration).validate();
    }

    public final void sendCode(String validate) {
        SendcodeReq req = new SendcodeReq();
        req.setMobile(phoneEdit.getText().toString());
        // The captcha's validate string is sent in the same request as the phone number.
        req.setValidate(validate);
        ApiObserver observer = new ApiObserver<>(_mActivity, new CodeLoginSendCodeObserver(this));
        CloudApi.instance().sendCode(observer, req);
        addDisposable(observer);
    }

    public final void loginWithCode() {
        LoginWithCodeReq req = new LoginWithCodeReq();
        req.setMobile(phoneEdit.getText().toString());
        // The phone and code are read from the fields at the moment of the call.
        req.setCode(codeEdit.getText().toString());
        ApiObserver observer = new ApiObserver<>(_mActivity, new CodeLoginObserver(this));
        CloudApi.instance().loginWithCode(observer, req);
        addDisposable(observer);
    }

    /**
     * 600024: one-key login is available, so its token is asked for; 600000: the token came,
     * and it is exchanged for a login. Anything else leaves the SMS-code form.
     */
    public final void handleTokenResult(String result) {
        UMTokenRet ret = UMTokenRet.fromJson(result);
        // A result that does not parse is ignored.
        if (ret == null) {
            return;
        }
        if ("600024".equals(ret.getCode())) {
            // The token is requested with a timeout argument of 5000.
            verifyHelper.getLoginToken(_mActivity, 5000);
        } else if ("600000".equals(ret.getCode())) {
            // Once the token arrives, the SDK page is closed and the loading view is shown while
            // the server exchanges the token.
            verifyHelper.quitLoginPage();
            loadingView.setVisibility(View.VISIBLE);
            TokenReq req = new TokenReq();
            req.setToken(ret.getToken());
            ApiObserver observer = new ApiObserver<>(_mActivity, new CodeLoginResultObserver(this), false);
            CloudApi.instance().fetchLoginByToken(observer, req);
            addDisposable(observer);
        } else if (!"600001".equals(ret.getCode())) {
            verifyHelper.quitLoginPage();
        }
    }

    public final void updateLoginButton() {
        // Example: a filled phone with an empty code keeps the button disabled.
        loginButton.setEnabled(!StringUtils.isEmpty(phoneEdit.getText().toString())
                && !StringUtils.isEmpty(codeEdit.getText().toString()));
    }

    public final void startCountDown() {
        ToastUtils.showShort("验证码已发送");
        // The send-code text stays disabled until onFinish, so no second code can be requested
        // during the countdown.
        sendCodeText.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms remaining shows "59s".
                sendCodeText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                sendCodeText.setEnabled(true);
                // After 60 s the label returns to the send-code text and can be tapped again.
                sendCodeText.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps ticks from writing to sendCodeText after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (verifyHelper != null) {
            // Clearing the auth listener stops the SDK from calling back into this fragment once
            // its view is destroyed.
            verifyHelper.setAuthListener(null);
        }
        super.onDestroyView();
    }
}
