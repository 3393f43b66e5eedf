/*
 * Shows or hides the clear button of a DataCollectListFragment as the user edits a text field.
 * afterTextChanged checks the final text and sets the button's visibility. The other two
 * TextWatcher callbacks only pass their arguments, together with this listener, on to
 * TextWatcherHelper.
 */
package app.mine.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.mine.DataCollectListFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

public class ClearIconWatcher implements TextChangeListener {
    private final DataCollectListFragment dataCollectFragment;

    public ClearIconWatcher(DataCollectListFragment dataCollectFragment) {
        this.dataCollectFragment = dataCollectFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, even a single space, shows the button; an empty field gives GONE,
        // which also frees the button's layout space.
        if (s.toString().length() > 0) {
            DataCollectListFragment.getClearButton(dataCollectFragment).setVisibility(View.VISIBLE);
        } else {
            DataCollectListFragment.getClearButton(dataCollectFragment).setVisibility(View.GONE);
        }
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
