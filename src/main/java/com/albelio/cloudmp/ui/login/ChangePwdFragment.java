/*
 * Changes the signed-in user's password. Three text watchers keep the submit button enabled only
 * while all three fields have text. A click runs InputValidator over the fields before submit
 * sends the old and new passwords. The result goes to ChangePwdObserver wrapped in an ApiObserver,
 * and the static helpers expose the host activity and the button refresh to other classes.
 */
package com.albelio.cloudmp.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.ResetPasswordReq;
import com.blankj.utilcode.util.StringUtils;

import app.login.callbacks.ChangePwdObserver;
import app.login.callbacks.ChangePwdTextWatcher;
import app.login.callbacks.InputValidator;
import app.network.ApiObserver;
import app.network.CloudApi;

/**
 * 修改密码: the old password and the new one twice; on success the session ends and the login
 * screen opens.
 */
public class ChangePwdFragment extends BaseBarFragment {

    public EditText oldPwdEdit;
    public EditText newPwdEdit;
    public EditText confirmPwdEdit;
    public Button submitButton;
    public InputValidator inputValidator = new InputValidator();

    /**
     * getContext and getHostActivity both return the same _mActivity.
     */
    public static Context getContext(ChangePwdFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getHostActivity(ChangePwdFragment fragment) {
        return fragment._mActivity;
    }

    public static void updateButtonState(ChangePwdFragment fragment) {
        fragment.updateSubmitButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("修改密码");
        oldPwdEdit = rootView.findViewById(R.id.et_old_pwd);
        newPwdEdit = rootView.findViewById(R.id.et_new_pwd);
        confirmPwdEdit = rootView.findViewById(R.id.et_confirm_pwd);
        submitButton = rootView.findViewById(R.id.btn_submit);
        // Each field gets its own watcher instance, and each holds this fragment.
        oldPwdEdit.addTextChangedListener(new ChangePwdTextWatcher(this));
        newPwdEdit.addTextChangedListener(new ChangePwdTextWatcher(this));
        confirmPwdEdit.addTextChangedListener(new ChangePwdTextWatcher(this));
        submitButton.setOnClickListener(v -> {
            // Submit runs only when the validator accepts all three fields; the confirmation field
            // is checked there but never sent.
            if (inputValidator.validatePasswordChange(oldPwdEdit, newPwdEdit, confirmPwdEdit)) {
                submit();
            }
        });
        // Called once after the watchers are attached, so the button starts disabled while the
        // fields are empty.
        updateSubmitButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public final void submit() {
        ResetPasswordReq req = new ResetPasswordReq();
        req.setOldPassword(oldPwdEdit.getText().toString());
        req.setNewPassword(newPwdEdit.getText().toString());
        // The ApiObserver wraps ChangePwdObserver together with the host activity, and it is
        // passed to addDisposable once the call has started.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ChangePwdObserver(this));
        CloudApi.instance().submitResetPassword(observer, req);
        addDisposable(observer);
    }

    public final void updateSubmitButton() {
        // Example: old "a", new "b" and an empty confirmation leave the button off; typing any
        // character into the confirmation turns it on.
        submitButton.setEnabled(!StringUtils.isEmpty(oldPwdEdit.getText().toString())
                && !StringUtils.isEmpty(newPwdEdit.getText().toString())
                && !StringUtils.isEmpty(confirmPwdEdit.getText().toString()));
    }
}
