/*
 * Keeps the design search in step with the search box: each edit updates the clear button, the
 * searched flag, the query parameters and the adapter's keyword.
 */
package app.interior.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorSearchDesignFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextWatcherHelper;
import app.contract.TextChangeListener;

public class DesignSearchTextWatcher implements TextChangeListener {
    public final InteriorSearchDesignFragment fragment;

    public DesignSearchTextWatcher(InteriorSearchDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyWord = s.toString();
        // Emptying the box resets the searched flag; INVISIBLE rather than GONE keeps the button's
        // layout space, so the field does not shift.
        if (StringUtils.isEmpty(keyWord)) {
            InteriorSearchDesignFragment.setHasSearched(fragment, false);
            InteriorSearchDesignFragment.getClearButton(fragment).setVisibility(View.INVISIBLE);
        } else {
            InteriorSearchDesignFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
        }
        // The keyword is stored even when empty, so the next query is sent with an empty
        // "multiple" value instead of the old text.
        InteriorSearchDesignFragment.getQueryParams(fragment).put("multiple", keyWord);
        InteriorSearchDesignFragment.getAdapter(fragment).setKeyword(keyWord);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, s, start, before, count);
    }
}
