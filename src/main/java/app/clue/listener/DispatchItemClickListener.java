/*
 * Handles taps on the salesman list of ClueDispatchListFragment as a single choice. The previous
 * selection, tracked by the fragment's selected position, is cleared, and the tapped row becomes
 * selected.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.ui.clue.ClueDispatchListFragment;

public class DispatchItemClickListener extends OnItemClickListener {

    public final ClueDispatchListFragment fragment;

    public DispatchItemClickListener(ClueDispatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 means nothing is selected yet, so there is no old row to clear.
        if (ClueDispatchListFragment.getSelectedPosition(fragment) >= 0) {
            SalesmanEntity oldSelect = ClueDispatchListFragment.getAdapter(fragment).getItem(ClueDispatchListFragment.getSelectedPosition(fragment));
            if (oldSelect != null) {
                oldSelect.setSelect(false);
                ClueDispatchListFragment.getAdapter(fragment).notifyItemChanged(ClueDispatchListFragment.getSelectedPosition(fragment));
            }
        }
        SalesmanEntity newSelect = ClueDispatchListFragment.getAdapter(fragment).getItem(position);
        if (newSelect != null) {
            newSelect.setSelect(true);
            ClueDispatchListFragment.getAdapter(fragment).notifyItemChanged(position);
            // Example: with row 2 selected, tapping row 5 unsets row 2, sets row 5 and stores 5,
            // and only those two rows redraw. Tapping the selected row again clears it and sets it
            // back, so it stays selected.
            ClueDispatchListFragment.setSelectedPosition(fragment, position);
        }
    }
}
