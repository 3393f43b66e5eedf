/*
 * Shows the clear button only while the community search box holds text; the other two callbacks
 * just forward to TextWatcherHelper.
 */
package app.clue.listener;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;
import com.blankj.utilcode.util.StringUtils;

public class CummunitySearchWatcher implements TextChangeListener {
    public final ClueCummunityListFragment fragment;

    public CummunitySearchWatcher(ClueCummunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, text, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, text, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // INVISIBLE keeps the button's space, so the field does not shift as text appears or is
        // cleared.
        fragment.getClearButton().setVisibility(StringUtils.isEmpty(editable.toString())
                ? View.INVISIBLE : View.VISIBLE);
    }
}
