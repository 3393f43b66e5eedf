/*
 * Lets the detail fragment react to a save only when the returned result reports success; a failed
 * result is dropped with no message shown.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;

import app.network.DefaultResultCallback;

public class ClueDetailSaveObserver extends DefaultResultCallback<NormalResult> {

    public final ClueDetailNewFragment fragment;

    public ClueDetailSaveObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if(result.isSuccess()){
            ClueDetailNewFragment.onSaveSuccess(fragment);
        }
    }
}
