/*
 * Handles taps on child views in the follow-record list. One view id opens the help image on
 * ClueFollowRecordFragment. Taps on any other child view do nothing.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.clue.ClueFollowRecordFragment;

public class FollowRecordChildClickListener extends OnItemChildClickListener {
    public final ClueFollowRecordFragment fragment;

    public FollowRecordChildClickListener(ClueFollowRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The id is compared as a plain int literal. The row position and the adapter are not
            // used.
            case 2131297786:
                ClueFollowRecordFragment.showHelpImageFor(fragment);
                break;
        }
    }
}
