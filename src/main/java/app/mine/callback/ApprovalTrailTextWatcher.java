/*
 * Shows the search clear button only while the input holds text, and re-checks after every change.
 */
package app.mine.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;

import app.contract.TextChangeListener;

import com.blankj.utilcode.util.StringUtils;

public class ApprovalTrailTextWatcher implements TextChangeListener {
    public final ApprovalTrailFragment fragment;

    public ApprovalTrailTextWatcher(ApprovalTrailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(s.toString())) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring
            // views don't shift as text appears and disappears.
            ApprovalTrailFragment.getClearButton(fragment).setVisibility(View.INVISIBLE);
        } else {
            ApprovalTrailFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
        }
    }
}
