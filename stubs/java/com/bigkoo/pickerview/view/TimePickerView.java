// Stand-in for Android-PickerView 4.1.x com.bigkoo.pickerview.view.TimePickerView: year / month / day / hour / minute / second wheels within a date range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        if (pickerOptions.startDate != null && pickerOptions.endDate != null
                && !pickerOptions.startDate.after(pickerOptions.endDate)) {
            start = (Calendar) pickerOptions.startDate.clone();
            end = (Calendar) pickerOptions.endDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        String[] labels = {
                label(pickerOptions.label_year, "年"), label(pickerOptions.label_month, "月"),
                label(pickerOptions.label_day, "日"), label(pickerOptions.label_hours, "时"),
                label(pickerOptions.label_minutes, "分"), label(pickerOptions.label_seconds, "秒")};
        for (int i = 0; i < 6; i++) {
            final int column = i;
            values.add(new ArrayList<Integer>());
            wheels[i] = addWheel();
            wheels[i].setCyclic(pickerOptions.cyclic);
            wheels[i].setLabel(labels[i]);
            boolean shown = pickerOptions.type == null || pickerOptions.type.length <= i || pickerOptions.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    readWheel(column);
                    refreshFrom(column + 1);
                }
            });
        }
        setDate(pickerOptions.date);
    }

    private static String label(String label, String fallback) {
        return label != null ? label : fallback;
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** The value of a column as shown (months from 1). */
    private int shownValue(Calendar c, int column) {
        int v = c.get(FIELDS[column]);
        return column == 1 ? v + 1 : v;
    }

    private void setShownValue(Calendar c, int column, int value) {
        c.set(FIELDS[column], column == 1 ? value - 1 : value);
    }

    /** True when every column before this one sits on the range's start (or end). */
    private boolean onBound(Calendar bound, int column) {
        for (int i = 0; i < column; i++) {
            if (shownValue(selected, i) != shownValue(bound, i)) return false;
        }
        return true;
    }

    private void readWheel(int column) {
        List<Integer> list = values.get(column);
        if (list.isEmpty()) return;
        int value = list.get(Math.min(wheels[column].getCurrentItem(), list.size() - 1));
        if (column < 2) {
            // keep the day within the new month (31 Jan -> February gives 28/29 Feb)
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            setShownValue(selected, column, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            setShownValue(selected, column, value);
        }
    }

    private void refreshFrom(int firstColumn) {
        for (int column = firstColumn; column < 6; column++) {
            int min;
            int max;
            switch (column) {
                case 0:
                    min = start.get(Calendar.YEAR);
                    max = end.get(Calendar.YEAR);
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    min = 1;
                    max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            if (column > 0 && onBound(start, column)) min = Math.max(min, shownValue(start, column));
            if (column > 0 && onBound(end, column)) max = Math.min(max, shownValue(end, column));
            List<Integer> list = values.get(column);
            list.clear();
            for (int v = min; v <= max; v++) list.add(v);
            int wanted = shownValue(selected, column);
            if (column == 2 && wanted > max) wanted = max;
            int index = Math.max(0, Math.min(wanted - min, list.size() - 1));
            wheels[column].setAdapter(new ArrayWheelAdapter<>(list));
            wheels[column].setCurrentItem(index);
            if (!list.isEmpty()) setShownValue(selected, column, list.get(index));
        }
    }

    public void setDate(Calendar date) {
        Calendar c = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        selected.setTimeInMillis(c.getTimeInMillis());
        refreshFrom(0);
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i].getVisibility() == View.VISIBLE) readWheel(i);
        }
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), v);
        }
    }
}
