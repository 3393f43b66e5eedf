/*
 * Shows the member search's clear button only while the search field holds text. The before-change
 * and during-change callbacks are handed to TextWatcherHelper.
 */
package app.community.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.community.SelectMemberFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;
import com.blankj.utilcode.util.StringUtils;

public class SearchTextWatcher implements TextChangeListener {
    public final SelectMemberFragment fragment;

    public SearchTextWatcher(SelectMemberFragment fragment) {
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
        // StringUtils.isEmpty also treats null as empty. INVISIBLE keeps the button's space rather
        // than removing it as GONE would, so the layout does not shift. Example: deleting the last
        // character hides the button.
        if (StringUtils.isEmpty(s.toString())) {
            fragment.getClearButton().setVisibility(View.INVISIBLE);
        } else {
            fragment.getClearButton().setVisibility(View.VISIBLE);
        }
    }
}
