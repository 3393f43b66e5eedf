/*
 * Marks which calendar days in one home list item have schedules. The server returns date strings,
 * each of the item's ScheduleDate entries whose date matches one is flagged, and then only that
 * item is redrawn.
 */
package app.home.listener;

import android.content.Context;

import com.albelio.cloudmp.ui.home.HomeFragment;

import app.image.ScheduleDate;
import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeDateInfoObserver extends DefaultResultCallback<List<String>> {

    public final HomeFragment fragment;
    public final int position;

    public HomeDateInfoObserver(HomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        new ErrorHandler().handleError(context, throwable, false);
    }

    @Override
    public void onNext(List<String> list) {
        List<ScheduleDate> dateList = HomeFragment.getAdapter(fragment).getItem(position).getDateInfos();
        // A missing date list is treated as empty, so nothing is flagged but the row is still
        // refreshed. Dates are never unflagged here, and matching is exact string equality, so
        // both sides must use the same date format.
        List<ScheduleDate> realList = dateList == null ? new ArrayList<>() : dateList;
        // Mark every date that the server reports as having a schedule
        for (ScheduleDate date : realList) {
            for (String str : list) {
                if (str.equals(date.getDate())) {
                    date.setHasSchedule(true);
                }
            }
        }
        HomeFragment.getAdapter(fragment).notifyItemChanged(position);
    }
}
