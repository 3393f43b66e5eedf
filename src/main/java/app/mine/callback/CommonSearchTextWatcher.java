/*
 * Shows the search box's clear button only while the text is non-empty, checking after every edit.
 * The before-change and on-change callbacks are passed to TextWatcherHelper unchanged.
 */
package app.mine.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.mine.CommonSearchFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextWatcherHelper;
import app.contract.TextChangeListener;

public class CommonSearchTextWatcher implements TextChangeListener {
    public final CommonSearchFragment fragment;

    public CommonSearchTextWatcher(CommonSearchFragment fragment) {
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
        // StringUtils.isEmpty treats a zero-length string as empty, so deleting the last character
        // hides the button again.
        if (StringUtils.isEmpty(s.toString())) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does
            // not shift as the button appears and disappears.
            CommonSearchFragment.getClearButton(fragment).setVisibility(View.INVISIBLE);
        } else {
            CommonSearchFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
        }
    }
}
