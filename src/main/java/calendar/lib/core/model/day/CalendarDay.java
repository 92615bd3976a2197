package calendar.lib.core.model.day;

import java.util.Calendar;

/**
 * One day of the vendored calendar view: the date a DayView shows.
 */
public class CalendarDay {
    private final Calendar calendar;

    public CalendarDay(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
