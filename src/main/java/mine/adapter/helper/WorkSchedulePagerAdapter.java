/*
 * Feeds a view pager of month calendars that can be swiped almost without end. Each page's
 * position is turned into a year and month counted from the current month. CalendarDays supplies
 * the days, which fill a seven-column grid. Each grid's adapter is kept by position so
 * markSelected can flag scheduled dates later. Date taps go through
 * WorkScheduleChildClickListener, which reads the listener set here.
 */
package mine.adapter.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albelio.cloudmp.R;
import app.image.CalendarDays;
import app.image.ScheduleDate;
import com.albelio.cloudmp.ui.mine.adapter.WorkScheduleDateAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkSchedulePagerAdapter extends PagerAdapter {
    /**
     * Adapters by page position; instantiateItem puts entries here, and destroyItem never removes
     * them.
     */
    public SparseArray<WorkScheduleDateAdapter> adapters = new SparseArray<>();

    public DateSelectListener listener;
    public Context context;

    public WorkSchedulePagerAdapter(Context context) {
        this.context = context;
    }

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public static DateSelectListener getListener(WorkSchedulePagerAdapter pagerAdapter) {
        return pagerAdapter.listener;
    }

    /**
     * The page at position must already be instantiated, or adapters.get returns null and this
     * throws. Dates equal to a marked string are flagged; nothing is cleared here.
     */
    public void markSelected(List<String> markedDates, int position) {
        WorkScheduleDateAdapter adapter = adapters.get(position);
        for (int i = 0; i < markedDates.size(); i++) {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (markedDates.get(i).equals(adapter.getItem(j).getDate())) {
                    adapter.getData().get(j).setHasSchedule(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RecyclerView) object);
    }

    @Override
    public int getCount() {
        // Position 1073741823, half of Integer.MAX_VALUE, is the current month; lower positions go
        // back in time and higher ones go forward.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        // 求出当前年月日
        CalendarDays calendarDays = new CalendarDays();
        // Forward example: in month 11, position 1073741826 gives offset 3 and month 14; 14 % 12
        // is 2, so the year gains 1 and the month becomes 2.
        if (position - 1073741823 > 0) {
            month = month + (position - 1073741823);

            if (month > 12) {
                int aMod = month % 12;
                if (aMod == 0) {
                    int shang = month / 12;
                    if (shang > 1) {
                        year = year + shang - 1;
                    } else {
                        year = year + month / 12;
                    }
                } else {
                    year = year + month / 12;
                }
                month = (aMod != 0) ? aMod : 12;
            }
        } else if (position - 1073741823 < 0) {
            month = (month + (position - 1073741823));
            if (month > 0) {
                month = month;
            } else if (month == 0) {
                year--;
                month = 12;
            } else {
                // Backward example: in month 3, offset -5 gives -2, so the year drops by 2 / 12 +
                // 1 = 1 and the month becomes 12 - 2 = 10.
                year = year - (Math.abs(month) / 12 + 1);
                month = 12 - (Math.abs(month) % 12);
            }
        }

        ArrayList<ScheduleDate> dates = calendarDays.getMonthDays(year, month);

        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_work_schedule_list, null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        WorkScheduleDateAdapter adapter = new WorkScheduleDateAdapter(dates);
        // The adapter is stored before the view is returned so markSelected can reach this page; a
        // reused position overwrites the older entry.
        adapters.put(position, adapter);
        recyclerView.setAdapter(adapter);
        // Each page gets its own listener bound to its own recycler view, so every page keeps its
        // selected cell in its own tag.
        recyclerView.addOnItemTouchListener(new WorkScheduleChildClickListener(this, recyclerView));
        //如果recyclerView.getParent()已经存在则先移除
        if (recyclerView.getParent() != null) {
            ((ViewGroup) recyclerView.getParent()).removeView(recyclerView);
        }
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
