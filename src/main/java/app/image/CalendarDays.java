/*
 * Builds ScheduleDate cells for a month grid and for the current Sunday-to-Saturday week. Every
 * real day goes through dayOf, which formats it as yyyy-MM-dd and marks it selected when it equals
 * today's date string.
 */
package app.image;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The days of a month laid out for a seven-column grid (weeks start on Sunday), and the days of
 * the current week. Today starts selected.
 */
public class CalendarDays {

    public final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Taken once when the object is built, so an instance kept past midnight still selects the
     * earlier day.
     */
    public final String today = format.format(Calendar.getInstance().getTime());

    public ArrayList<ScheduleDate> getMonthDays(int year, int month) {
        ArrayList<ScheduleDate> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month argument counts from 1 and Calendar months from 0, hence the minus one.
        // clear() first drops the current time so no leftover field shifts the date.
        calendar.set(year, month - 1, 1);
        // This is the number of blank cells before day 1. SUNDAY is 1, so a month starting on a
        // Wednesday (4) gets three blanks.
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < leading; i++) {
            days.add(new ScheduleDate());
        }
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            days.add(dayOf(calendar));
        }
        return days;
    }

    public List<ScheduleDate> getCurrentWeekDates() {
        List<ScheduleDate> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Steps back to this week's Sunday: on a Thursday (5), this adds 1 - 5 = -4 days.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            days.add(dayOf(calendar));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public final ScheduleDate dayOf(Calendar calendar) {
        ScheduleDate date = new ScheduleDate(format.format(calendar.getTime()), calendar.get(Calendar.DAY_OF_MONTH));
        date.setSelected(today.equals(date.getDate()));
        return date;
    }
}
