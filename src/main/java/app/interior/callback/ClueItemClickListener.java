/*
 * Handles taps on the clue list in the interior detail clue fragment. A tap on a row's address
 * icon opens a call dialog for that row's customer phone. A plain tap on the row pushes the clue
 * detail screen for that row's id onto the parent fragment. Both handlers look the row up through
 * the fragment's adapter by position.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.ui.interior.InteriorDetailClueFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 查看线索
 */
public class ClueItemClickListener extends OnItemClickListener {

    public final InteriorDetailClueFragment fragment;

    public ClueItemClickListener(InteriorDetailClueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the address icon child reacts; taps on other child views do nothing.
        if (view.getId() == R.id.iv_address) {
            InteriorDetailClueFragment.showCallDialogFor(fragment,
                    InteriorDetailClueFragment.getAdapter(fragment).getItem(position).getCustomerPhone());
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Navigation needs a SupportFragment parent to call start on; without one the tap is
        // ignored.
        if (fragment.getParentFragment() instanceof SupportFragment) {
            ((SupportFragment)fragment.getParentFragment()).start(
                    ClueDetailNewFragment.newInstance(InteriorDetailClueFragment.getAdapter(fragment).getItem(position).getId(), 0));
        }
    }
}
