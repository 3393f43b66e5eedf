/*
 * Loads the work schedules for one date into one home list row and reduces them to a single entry
 * to show. Schedules are split by start time into past and upcoming against the current clock. The
 * row then gets the first upcoming one, or failing that the last past one, together with the
 * requested date. On error the row gets an empty schedule list.
 */
package app.home.listener;

import android.content.Context;

import com.albelio.cloudmp.bean.HomeBean;
import com.albelio.cloudmp.bean.WordScheduleBean;
import com.albelio.cloudmp.ui.home.HomeFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeWordScheduleObserver extends DefaultResultCallback<List<WordScheduleBean>> {

    public final HomeFragment fragment;
    public final int position;
    public final String date;

    public HomeWordScheduleObserver(HomeFragment fragment, int position, String date) {
        this.fragment = fragment;
        this.position = position;
        this.date = date;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        HomeBean item = HomeFragment.getAdapter(fragment).getItem(position);
        if (item != null) {
            item.setWordScheduleBeans(new ArrayList<>());
            HomeFragment.getAdapter(fragment).notifyItemChanged(position);
        }
    }

    @Override
    public void onNext(List<WordScheduleBean> list) {
        List<WordScheduleBean> oldList = new ArrayList<>();
        List<WordScheduleBean> newList = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (WordScheduleBean bean : list) {
            String time = bean.getStartDate();
            // Entries without a start time are skipped entirely, so if none has one the row ends
            // up with an empty schedule list.
            if (StringUtils.isEmpty(time)) {
                continue;
            }
            // A start time equal to the current millisecond counts as upcoming, not past.
            long temp = TimeUtils.string2Millis(time);
            if (temp < now) {
                oldList.add(bean);
            } else {
                newList.add(bean);
            }
        }
        HomeBean item = HomeFragment.getAdapter(fragment).getItem(position);
        if (item != null) {
            // Show the first upcoming schedule, or else the last past one
            List<WordScheduleBean> temp = new ArrayList<>();
            // First and last follow the server's order, with no sorting: if upcoming entries
            // arrive as 10:00 then 09:00, 10:00 is shown.
            if (newList.size() > 0) {
                temp.add(newList.get(0));
            } else {
                if (oldList.size() > 0) {
                    temp.add(oldList.get(oldList.size() - 1));
                }
            }
            item.setWordScheduleBeans(temp);
            item.setDate(date);
            HomeFragment.getAdapter(fragment).notifyItemChanged(position);
        }
    }
}
