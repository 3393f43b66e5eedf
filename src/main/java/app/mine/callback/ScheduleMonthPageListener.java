/*
 * Keeps the month and year labels in step with the month pager and loads the schedules for the
 * selected page. Only page selection does any work; scroll and state changes are ignored.
 */
package app.mine.callback;

import android.support.v4.view.ViewPager;

import com.albelio.cloudmp.ui.mine.ManagerScheduleFragment;

import java.util.Calendar;
import java.util.Locale;

public class ScheduleMonthPageListener implements ViewPager.OnPageChangeListener {
    private final ManagerScheduleFragment fragment;

    public ScheduleMonthPageListener(ManagerScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The middle page index stands for the current month
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1; // January is zero
        // delta is the number of months between the selected page and the position the code treats
        // as the current month, so a page two past it gives delta 2.
        int delta = position - 1073741823;
        if (delta > 0) {
            month += delta;
            // Forward overflow: month 11 with delta 3 gives 14, remainder 2, so the year rises by
            // one and the month becomes 2. Month 24 has remainder 0, so the year rises by one and
            // the month becomes 12.
            if (month > 12) {
                int remainder = month % 12;
                if (remainder == 0 && month / 12 > 1) {
                    year += (month / 12) - 1;
                } else {
                    year += month / 12;
                }
                if (remainder != 0) {
                    month = remainder;
                } else {
                    month = 12;
                }
            }
        } else if (delta < 0) {
            // Backward: month 3 with delta -5 gives -2, so the year drops by 2/12+1 = 1 and the
            // month becomes 12-2 = 10. A result of exactly 0 means December of the previous year.
            int remainder = month + delta;
            if (remainder > 0) {
                month = remainder;
            } else if (remainder != 0) {
                year -= Math.abs(remainder) / 12 + 1;
                month = 12 - Math.abs(remainder) % 12;
            } else {
                year -= 1;
                month = 12;
            }
        }
        ManagerScheduleFragment.getMonthText(fragment).setText(String.valueOf(month));
        ManagerScheduleFragment.getYearText(fragment).setText(String.format(Locale.CHINA, "%d年", year));
        // The raw page position, not the computed month, is handed on for loading.
        ManagerScheduleFragment.loadSchedulesFor(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
