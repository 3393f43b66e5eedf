/*
 * Keeps the order search's clear button and query keyword in step with the search box text; it
 * only updates state and starts no request itself.
 */
package app.interior.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorOrderSearchFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextWatcherHelper;
import app.contract.TextChangeListener;

public class OrderSearchTextWatcher implements TextChangeListener {

    private final InteriorOrderSearchFragment fragment;

    public OrderSearchTextWatcher(InteriorOrderSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The before and during callbacks are passed to TextWatcherHelper together with this
        // listener.
        TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // INVISIBLE rather than GONE hides the button while keeping its space in the layout. An
        // emptied box stores an empty keyWord instead of removing the key.
        InteriorOrderSearchFragment.getClearButton(fragment).setVisibility(StringUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
        InteriorOrderSearchFragment.getQueryParams(fragment).put("keyWord", keyword);
    }
}
