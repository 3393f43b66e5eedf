/*
 * Checks login and password-reset form fields in a fixed order. Each method stops at the first
 * failed check, shows one toast for it and returns false; true means every check in that method
 * passed. Phone numbers are first checked for emptiness and then with RegexUtils.isMobileExact.
 * The class keeps no state, so one instance can serve any page.
 */
package app.login.callbacks;

import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 登录/找回密码页的输入校验工具 —— 统一手机号、验证码、密码的非空与格式判定，
 * 并用 Toast 给出相应提示。校验失败返回 false。
 */
public class InputValidator {

    /** 校验手机号 */
    public boolean validatePhone(EditText etPhone) {
        // The emptiness check comes before the regex, so an empty field gets the empty-number
        // message rather than the format message.
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号为空，请重新输入");
            return false;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号输入错误，请重新输入");
            return false;
        }
        return true;
    }

    /** 校验手机号且验证码不为空 */
    public boolean validatePhoneAndCode(EditText etPhone, EditText etCode) {
        // Both fields are read up front, but the code is checked only after the phone passes. A
        // bad phone with an empty code therefore shows only the phone message.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号为空，请重新输入");
            return false;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号输入错误，请重新输入");
            return false;
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码为空，请重新输入");
            return false;
        }
        return true;
    }

    /** 修改密码：校验原密码、新密码、确认密码 */
    public boolean validatePasswordChange(EditText etOldPwd, EditText etNewPwd, EditText cfmNewPwd) {
        // Each field is read just before its own check. The old password is checked only for being
        // non-empty.
        String oldPwd = etOldPwd.getText().toString();
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("原密码为空，请重新输入");
            return false;
        }
        String newPwd = etNewPwd.getText().toString();
        if (StringUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("新密码为空，请重新输入");
            return false;
        }
        // The 6-character minimum is tested on the confirmation, and the equality test follows it,
        // so passing both means the new password also has at least 6 characters. For example, new
        // "abcdefg" with confirm "abc" shows the length message, not the mismatch message.
        String newCfmPwd = cfmNewPwd.getText().toString();
        if (StringUtils.isEmpty(newCfmPwd)) {
            ToastUtils.showShort("新密码为空，请重新输入");
            return false;
        } else if (newCfmPwd.length() < 6) {
            ToastUtils.showShort("请输入6-20位密码");
            return false;
        } else if (!newPwd.equals(newCfmPwd)) {
            ToastUtils.showShort("两次新密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    /** 校验手机号、验证码、新密码与确认密码 */
    public boolean validatePhoneCodeAndPassword(EditText etPhone, EditText etCode,
                                                EditText etNewPwd, EditText cfmNewPwd) {
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号为空，请重新输入");
            return false;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号输入错误，请重新输入");
            return false;
        }
        String code = etCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码为空，请重新输入");
            return false;
        }
        String newPwd = etNewPwd.getText().toString();
        if (StringUtils.isEmpty(newPwd)) {
            ToastUtils.showShort("密码为空，请重新输入");
            // Here the length rule applies to the new password itself, before the confirmation is
            // read. For example, "12345" fails with the 6-20 message even when the confirmation
            // matches.
            return false;
        } else if (newPwd.length() < 6) {
            ToastUtils.showShort("请输入6-20位密码");
            return false;
        }
        String newCfmPwd = cfmNewPwd.getText().toString();
        if (StringUtils.isEmpty(newCfmPwd)) {
            ToastUtils.showShort("密码为空，请重新输入");
            return false;
        } else if (!newPwd.equals(newCfmPwd)) {
            ToastUtils.showShort("两次新密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    /** 校验手机号与密码 */
    public boolean validatePhoneAndPassword(EditText etPhone, EditText etPassword) {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号为空，请重新输入");
            return false;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号输入错误，请重新输入");
            return false;
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("密码为空，请重新输入");
            return false;
        }
        return true;
    }
}
