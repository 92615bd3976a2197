package app.calendar.view;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

/**
 * Listens to the calendar view: its day clicks and month scrolls.
 */
public interface CalendarListener extends CompactCalendarView.CompactCalendarViewListener {
}
