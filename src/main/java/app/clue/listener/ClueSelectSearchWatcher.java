/*
 * Resets the selection screen's search state when the search box is emptied, turning searching off
 * and clearing both the adapter keyword and the query's search text.
 */
package app.clue.listener;

import android.text.Editable;

import com.albelio.cloudmp.ui.clue.ClueSelectFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

public class ClueSelectSearchWatcher implements TextChangeListener {

    public final ClueSelectFragment fragment;

    public ClueSelectSearchWatcher(ClueSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text leaves all of this state unchanged.
        if(StringUtils.isEmpty(s.toString())){
            ClueSelectFragment.setSearching(fragment, false);
            ClueSelectFragment.getAdapter(fragment).setKeyword("");
            ClueSelectFragment.getQueryParams(fragment).setSearch("");
        }
    }
}
