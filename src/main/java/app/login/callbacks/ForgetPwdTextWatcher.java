/*
 * Watches the forgot-password inputs. The before-change and on-change events go unchanged to
 * TextWatcherHelper, and after each edit the fragment recomputes its button state.
 */
package app.login.callbacks;

import android.text.Editable;

import com.albelio.cloudmp.ui.login.ForgetPwdFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

/**
 * 忘记密码页输入变化回调 —— 输入变化后更新按钮状态。
 */
public class ForgetPwdTextWatcher implements TextChangeListener {

    public final ForgetPwdFragment fragment;

    public ForgetPwdTextWatcher(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs once the Editable holds the edited text, so the button state is computed from
        // the final content of the edit.
        ForgetPwdFragment.updateButtonState(fragment);
    }
}
