/*
 * Forwards a click on a schedule list item to the listener held by HomeAdapter as onDateChanged,
 * passing the list adapter's selected position with the clicked position.
 */
package app.home.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.home.adapter.HomeAdapter;
import com.albelio.cloudmp.ui.mine.adapter.WordScheduleListAdapter;

public class WordScheduleItemClickListener extends OnItemClickListener {

    public final HomeAdapter adapter;

    public WordScheduleItemClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Nothing happens when HomeAdapter has no listener; the cast below requires registration
        // on a WordScheduleListAdapter, or a ClassCastException follows.
        if (HomeAdapter.getListener(adapter) != null) {
            HomeAdapter.getListener(adapter).onDateChanged(((WordScheduleListAdapter) baseQuickAdapter).getSelectedPosition(), position);
        }

    }
}
