/*
 * Watches the sample-query search box and reruns the query when the box is cleared. The before and
 * during hooks only forward to TextWatcherHelper.
 */
package app.mine.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.mine.KASampleQueryFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;
import com.blankj.utilcode.util.StringUtils;

public class KASampleQueryWatcher implements TextChangeListener {
    public final KASampleQueryFragment fragment;

    public KASampleQueryWatcher(KASampleQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextWatcherHelper.notifyBeforeTextChanged(this, charSequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextWatcherHelper.notifyTextChanged(this, charSequence, i, i1, i2);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a cleared box acts here. The "key" parameter and the adapter's keyword are reset to
        // empty before triggerQuery, so the new query runs with no keyword. Non-empty text does
        // nothing in this watcher.
        if (StringUtils.isEmpty(s.toString())) {
            KASampleQueryFragment.getQueryParams(fragment).put("key", "");
            KASampleQueryFragment.getAdapter(fragment).setKeyword("");
            KASampleQueryFragment.triggerQuery(fragment);
        }
    }
}
