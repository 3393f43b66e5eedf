/*
 * Handles taps on the people list of ClueDoPeopleFragment and allows at most two picks. The
 * fragment's selected-positions list holds the picked row indexes. Each item's hasTwo flag marks
 * rows that can't be picked while two are chosen. The whole list redraws after each tap.
 */
package app.clue.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.ui.clue.ClueDoPeopleFragment;

public class DoPeopleItemClickListener extends OnItemClickListener {

    public final ClueDoPeopleFragment fragment;

    public DoPeopleItemClickListener(ClueDoPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        SalesmanEntity oldSelect = ClueDoPeopleFragment.getAdapter(fragment).getItem(position);
        if (oldSelect != null) {
            // The person whose id equals the fragment's clue id stays fixed and can't be toggled.
            if (String.valueOf(oldSelect.getId()).equals(ClueDoPeopleFragment.getClueId(fragment))) {
                return;
            }
            if (oldSelect.isSelect()) {
                oldSelect.setSelect(false);
                // Boxing to Integer makes remove drop the matching value, not the element at that
                // index.
                ClueDoPeopleFragment.getSelectedPositions(fragment).remove(Integer.valueOf(position));
                // After a deselect fewer than two picks remain, so every row is made pickable
                // again.
                for (int i = 0; i < ClueDoPeopleFragment.getAdapter(fragment).getData().size(); i++) {
                    ClueDoPeopleFragment.getAdapter(fragment).getItem(i).setHasTwo(false);
                }
            } else {
                // At most two people can be selected; once two are chosen the rest are marked
                if (ClueDoPeopleFragment.getSelectedPositions(fragment).size() < 2) {
                    oldSelect.setSelect(true);
                    ClueDoPeopleFragment.getSelectedPositions(fragment).add(position);
                    // Example: with [1] picked, tapping row 4 gives [1, 4], and every row other
                    // than 1 and 4 gets hasTwo true.
                    if (ClueDoPeopleFragment.getSelectedPositions(fragment).size() == 2) {
                        for (int i = 0; i < ClueDoPeopleFragment.getAdapter(fragment).getData().size(); i++) {
                            if (i != ClueDoPeopleFragment.getSelectedPositions(fragment).get(0) && i != ClueDoPeopleFragment.getSelectedPositions(fragment).get(1)) {
                                ClueDoPeopleFragment.getAdapter(fragment).getItem(i).setHasTwo(true);
                            } else {
                                ClueDoPeopleFragment.getAdapter(fragment).getItem(i).setHasTwo(false);
                            }
                        }
                    }
                }
            }
            // This also runs when a tap changed nothing, such as a third pick, so the full list
            // still redraws.
            ClueDoPeopleFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
