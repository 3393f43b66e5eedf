package app.image;

/**
 * One cell of a schedule calendar: a day (yyyy-MM-dd), or an empty cell that pads the first week
 * of a month.
 */
public class ScheduleDate {

    public String date;
    public int day;
    public boolean empty;
    public boolean hasSchedule;
    public boolean selected;

    public ScheduleDate() {
        empty = true;
    }

    public ScheduleDate(String date, int day) {
        this.date = date;
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isEnabled() {
        return !empty;
    }

    public boolean hasDot() {
        return hasSchedule;
    }

    public void setHasSchedule(boolean hasSchedule) {
        this.hasSchedule = hasSchedule;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
