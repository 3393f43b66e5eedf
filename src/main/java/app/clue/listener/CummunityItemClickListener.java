/*
 * Keeps at most one community selected, using the fragment's selected position as the record,
 * where -1 means none. A tap on the recorded row flips it; a tap elsewhere moves the selection.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.clue.ClueCummunityListFragment;

public class CummunityItemClickListener extends OnItemClickListener {
    public final ClueCummunityListFragment fragment;

    public CummunityItemClickListener(ClueCummunityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the recorded row flips it; the position stays recorded even when the row is
        // deselected, so the next tap there selects it again.
        if (fragment.getSelectedPosition() == position) {
            fragment.getAdapter().getItem(fragment.getSelectedPosition()).setSelect(!fragment.getAdapter().getItem(fragment.getSelectedPosition()).isSelect());
            fragment.getAdapter().notifyItemChanged(fragment.getSelectedPosition());
            return;
        }

        // With -1 nothing is recorded, so there is nothing to clear.
        if (fragment.getSelectedPosition() >= 0) {
            fragment.getAdapter().getItem(fragment.getSelectedPosition()).setSelect(false);
            fragment.getAdapter().notifyItemChanged(fragment.getSelectedPosition());
        }

        fragment.getAdapter().getItem(position).setSelect(true);
        fragment.getAdapter().notifyItemChanged(position);
        // Example: with row 2 selected, tapping row 5 clears 2, selects 5 and records 5.
        fragment.setSelectedPosition(position);
    }
}
