/*
 * Takes a calendar listener and a compact calendar view, but neither the constructor nor the
 * setter keeps its arguments.
 */
package app.calendar.view;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class CalendarBinder {

    public CalendarBinder(CalendarListener listener, CompactCalendarView calendarView) {


    }

    public void setCalendarListener(CompactCalendarView.CompactCalendarViewListener listener) {


    }
}
