/*
 * Handles taps on child views in the rows of ClueUserInteractionFragment. One view id opens the
 * share menu for the row. The other opens the record from the parent fragment, with the screen
 * chosen by user type and record type.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.UserInteractionResp;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;
import com.albelio.cloudmp.ui.clue.ClueUserInteractionFragment;
import com.albelio.cloudmp.ui.clue.HoodCleanShowFragment;
import com.albelio.cloudmp.ui.clue.KitchenCheckShowFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class UserInteractionChildClickListener extends OnItemChildClickListener {

    public final ClueUserInteractionFragment fragment;

    public UserInteractionChildClickListener(ClueUserInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == 2131297430) {
            ClueUserInteractionFragment.showShareMenu(fragment, position);
        } else if (view.getId() == 2131297436) {
            UserInteractionResp userInteractionResp = ClueUserInteractionFragment.getAdapter(fragment).getItem(position);
            // User type "0" opens the editable form with the record id and clue id. Any other user
            // type opens the read-only screen with just the record id. In both cases the parent
            // fragment must be a SupportFragment, or the cast throws.
            if ("0".equals(ClueUserInteractionFragment.getUserType(fragment))) {
                // Type "1" opens a kitchen check screen, and any other type, null included, opens
                // a hood clean screen.
                if ("1".equals(userInteractionResp.getType())) {
                    ((SupportFragment) fragment.getParentFragment()).start(AddOrEditKitchenCheckFragment.newInstanceForClue(userInteractionResp.getId(),userInteractionResp.getCluesId()));
                } else {
                    ((SupportFragment) fragment.getParentFragment()).start(AddOrEditHoodCleanFragment.newInstanceForClue(userInteractionResp.getId(), userInteractionResp.getCluesId()));
                }
            } else {
                if ("1".equals(userInteractionResp.getType())) {
                    ((SupportFragment) fragment.getParentFragment()).start(KitchenCheckShowFragment.newInstance(userInteractionResp.getId()));
                } else {
                    ((SupportFragment) fragment.getParentFragment()).start(HoodCleanShowFragment.newInstance(userInteractionResp.getId()));
                }
            }
        }
    }
}
