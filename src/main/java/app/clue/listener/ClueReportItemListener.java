/*
 * Handles taps in the clue report list. A row tap opens the clue's detail screen through the main
 * fragment two levels up. Taps on the row's left and report buttons are passed to the report
 * fragment along with the row position.
 */
package app.clue.listener;

import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.MainFragment;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.clue.ClueFragment;
import com.albelio.cloudmp.ui.clue.ClueReportFragment;

public class ClueReportItemListener extends OnItemClickListener {

    public final ClueReportFragment fragment;

    public ClueReportItemListener(ClueReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment parentFragment = fragment.getParentFragment();
        // The detail screen opens only when the parent is a clue fragment whose own parent is the
        // main fragment; with any other nesting the tap does nothing.
        if(parentFragment instanceof ClueFragment){
            Fragment root = parentFragment.getParentFragment();
            if(root instanceof MainFragment)
                ((MainFragment)root).start(ClueDetailNewFragment.newInstance(ClueReportFragment.getAdapter(fragment).getItem(position).getCluesId(), 0));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views with any other id are ignored.
        switch (view.getId()){
            case R.id.btn_left:
                ClueReportFragment.onFollowClick(fragment, position);
                break;
            case R.id.btn_report:
                ClueReportFragment.onTypeClick(fragment, position);
                break;
        }
    }
}
