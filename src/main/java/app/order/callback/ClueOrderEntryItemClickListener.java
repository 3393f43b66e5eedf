/*
 * Handles taps on the clue order entry tab list so that exactly one tab stays marked, keeping the
 * adapter's select flags and the fragment's stored index in agreement.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

public class ClueOrderEntryItemClickListener extends OnItemClickListener {
    public final ClueOrderEntryFragment clueOrderEntryFragment;

    public ClueOrderEntryItemClickListener(ClueOrderEntryFragment clueOrderEntryFragment) {
        this.clueOrderEntryFragment = clueOrderEntryFragment;
    }

    /**
     * Moves the selection to the clicked item and reloads.
     */
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the tab that is already selected does nothing, so no reload happens.
        if (position != ClueOrderEntryFragment.getSelectedPosition(clueOrderEntryFragment)) {
            // The old index must be read before setSelectedPosition overwrites it; for example,
            // moving from tab 0 to tab 2 clears and redraws row 0, then marks and redraws row 2.
            ClueOrderEntryFragment.getTabAdapter(clueOrderEntryFragment).getItem(ClueOrderEntryFragment.getSelectedPosition(clueOrderEntryFragment)).setSelect(false);
            ClueOrderEntryFragment.getTabAdapter(clueOrderEntryFragment).notifyItemChanged(ClueOrderEntryFragment.getSelectedPosition(clueOrderEntryFragment));
            ClueOrderEntryFragment.getTabAdapter(clueOrderEntryFragment).getItem(position).setSelect(true);
            ClueOrderEntryFragment.getTabAdapter(clueOrderEntryFragment).notifyItemChanged(position);
            ClueOrderEntryFragment.setSelectedPosition(clueOrderEntryFragment, position);
            clueOrderEntryFragment.refresh();
        }
    }
}
