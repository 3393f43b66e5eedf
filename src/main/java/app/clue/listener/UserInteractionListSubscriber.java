/*
 * Replaces the data of the ClueUserInteractionFragment adapter with the loaded interaction list.
 * Each response replaces the rows shown before and does not append to them, so no paging state is
 * kept here.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.UserInteractionResp;
import com.albelio.cloudmp.ui.clue.ClueUserInteractionFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class UserInteractionListSubscriber extends DefaultResultCallback<List<UserInteractionResp>> {

    public final ClueUserInteractionFragment fragment;

    public UserInteractionListSubscriber(ClueUserInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<UserInteractionResp> list) {
        ClueUserInteractionFragment.getAdapter(fragment).setNewData(list);
    }
}
