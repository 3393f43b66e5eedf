/*
 * Forwards a click on a child view of a date item to the HomeAdapter listener as onDateSelected,
 * passing the date adapter's selected position with the clicked position.
 */
package app.home.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.home.adapter.HomeAdapter;
import com.albelio.cloudmp.ui.mine.adapter.WorkScheduleDateAdapter;

public class WorkScheduleChildClickListener extends OnItemChildClickListener {

    public final HomeAdapter adapter;

    public WorkScheduleChildClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter dateAdapter, View view, int position) {
        // Only clicks on the view with id tv_date count, and only when a listener is set; the cast
        // requires the adapter to be a WorkScheduleDateAdapter.
        if (view.getId() == R.id.tv_date && HomeAdapter.getListener(adapter) != null) {
            HomeAdapter.getListener(adapter).onDateSelected(((WorkScheduleDateAdapter) dateAdapter).getSelectedPosition(), position);
        }
    }
}
