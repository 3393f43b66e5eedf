/*
 * Loads the schedule entries for one date into the manager schedule list. When the load fails, it
 * clears the list and shows the empty-plan view instead.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.WordScheduleBean;
import com.albelio.cloudmp.ui.mine.ManagerScheduleFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ManagerScheduleWordCallback extends DefaultResultCallback<List<WordScheduleBean>> {
    public final ManagerScheduleFragment fragment;
    public final String date;

    public ManagerScheduleWordCallback(ManagerScheduleFragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // The data is cleared in place and the adapter is notified, so the empty view can take
        // over the now-empty list.
        ManagerScheduleFragment.getScheduleAdapter(fragment).getData().clear();
        ManagerScheduleFragment.getScheduleAdapter(fragment).notifyDataSetChanged();
        ManagerScheduleFragment.getScheduleAdapter(fragment).setEmptyView(R.layout.view_empty_plan, ManagerScheduleFragment.getRecyclerView(fragment));
    }

    @Override
    public void onNext(List<WordScheduleBean> list) {
        // The date is stored before the new data, so it is already set when the list refreshes.
        ManagerScheduleFragment.getScheduleAdapter(fragment).setSelectedDate(date);
        ManagerScheduleFragment.getScheduleAdapter(fragment).setNewData(list);
    }
}
