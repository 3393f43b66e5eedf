package app.community.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.community.AddMemberFragment;

import com.blankj.utilcode.util.RegexUtils;
import app.contract.TextChangeListener;

public class AddMemberNameTextWatcher implements TextChangeListener {
    public final AddMemberFragment addMemberFragment;

    public AddMemberNameTextWatcher(AddMemberFragment addMemberFragment) {
        this.addMemberFragment = addMemberFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This watches the name field but checks the phone field. It enables the send-code button
        // whenever the phone text passes RegexUtils.isMobileExact.
        AddMemberFragment.getSendCodeButton(addMemberFragment).setEnabled(RegexUtils.isMobileExact(AddMemberFragment.getPhoneEdit(addMemberFragment).getText().toString()));
    }
}
