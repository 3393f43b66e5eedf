/*
 * Opens the detail screen for a tapped schedule row, passing the row's id to the new fragment.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.ManagerScheduleFragment;
import com.albelio.cloudmp.ui.mine.ScheduleDetailFragment;

public class ScheduleItemClickListener extends OnItemClickListener {

    private final ManagerScheduleFragment fragment;

    public ScheduleItemClickListener(ManagerScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is turned into text by concatenating it with an empty string, and the detail
        // screen is pushed on top of the list.
        fragment.start(ScheduleDetailFragment.newInstance("" + ManagerScheduleFragment.getScheduleAdapter(fragment).getItem(position).getId()));
    }
}
