/*
 * Bridges a picker's selection callback to the clue-entry adapter. The three chosen indexes are
 * forwarded together with the three option lists and the row position captured when the picker was
 * built.
 */
package app.clue.adapter.callback;

import android.view.View;

import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public final class OptionPickListener implements OnOptionsSelectListener {

    private final ClueAddAdapter adapter;

    /**
     * Option lists for each picker level; the selected indexes are positions within these lists,
     * and the raw types leave their elements untyped.
     */
    private final List firstList;
    private final List secondList;
    private final List thirdList;
    private final int position;

    public OptionPickListener(ClueAddAdapter adapter,
                              List firstList,
                              List secondList,
                              List thirdList,
                              int position) {
        this.adapter = adapter;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.position = position;
    }

    @Override
    public final void onOptionsSelect(int firstPosition,
                        int secondPosition,
                        int thirdPosition,
                        View view) {
        // The adapter turns the indexes into values; this listener keeps no state beyond what it
        // forwards.
        adapter
                .onAreaSelected(firstList,
                        secondList,
                        thirdList,
                        position,
                        firstPosition,
                        secondPosition,
                        thirdPosition,
                        view);
    }

}
