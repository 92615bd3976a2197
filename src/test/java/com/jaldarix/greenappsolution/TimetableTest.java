/*
 * Checks the holiday and timetable screens for a parent and a teacher against the seeded stub
 * server. Each test logs in, opens a screen from a dashboard card and reads the text of one view
 * in every row with shown(list, viewId). The holiday tests also insert rows into the server's
 * store and pull to refresh, then wait on the adapter's item count. The timetable tests open one
 * weekday and check that day's periods, or the no-record text when the day has none.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;

import android.view.View;


import com.jaldarix.greenappsolution.Parent.Holiday;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Parent.Timetable;
import com.jaldarix.greenappsolution.Parent.ui.timetable.Timetable_details;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.Teacher.Teacher_holiday;
import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_detailsteacher;
import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_teacher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.SchoolServer;

/** Holidays and timetables, for parents and teachers. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    @Before
    public void seed() throws Exception {
        // Only the seeding is needed here; the tests reach the store later through
        // SchoolServer.get().
        server();
    }

    @Test
    public void aParentSeesEachHolidayAndAPullShowsANewOne() throws Exception {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.holida);
        Holiday holidays = next(dashboard);
        // Names and dates are compared as whole lists, so the order of the rows is checked as well
        // as their contents.
        assertEquals(List.of("Christmas", "New Year", "Republic Day", "Sports Day"), shown(holidays.holidaysList, R.id.name_holiday));
        assertEquals(List.of("25-12-2026", "01-01-2027", "26-01-2027", "12-02-2027"), shown(holidays.holidaysList, R.id.date_holiday));
        // Sports Day, the fourth row, is the one with status Half day.
        assertEquals("Half day", shown(holidays.holidaysList, R.id.status_holiday).get(3));
        // The new row has the same subdomain and session values as the test's other inserts; after
        // the pull the count goes from 4 to 5, with Holi at index 4.
        SchoolServer.get().store.insert("holidays", "subdomain", "GREENVALLEY", "academic_session", "7",
                "name", "Holi", "h_date", "14-03-2027", "status", "Holiday");
        pull(holidays.refreshLayout);
        waitFor(() -> holidays.holidaysList.getAdapter().getItemCount() == 5);
        assertEquals("Holi", shown(holidays.holidaysList, R.id.name_holiday).get(4));
    }

    @Test
    public void aParentWhoScrollsWhileAPullLoadsKeepsTheHolidays() throws Exception {
        // Twenty extra holidays make the list long enough to scroll; with the four seeded ones, 24
        // rows are expected.
        for (int n = 1; n <= 20; n++) {
            SchoolServer.get().store.insert("holidays", "subdomain", "GREENVALLEY", "academic_session", "7",
                    "name", "Day " + n, "h_date", "01-03-2027", "status", "Holiday");
        }
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.holida);
        Holiday holidays = next(dashboard);
        // Waiting for laid-out rows makes sure the first load is finished before the pull starts.
        waitFor(() -> holidays.holidaysList.getChildCount() > 0);
        pull(holidays.refreshLayout);
        // The list is scrolled while the refresh is still loading, and the test passes only if it
        // then ends up with all 24 rows.
        holidays.holidaysList.scrollBy(0, 3000);
        waitFor(() -> holidays.holidaysList.getAdapter().getItemCount() == 24);
    }

    @Test
    public void aTeacherSeesTheHolidays() {
        Teacher_dashboard dashboard = login("T201", "teach201");
        tap(dashboard, R.id.holidaysteacher);
        Teacher_holiday holidays = next(dashboard);
        // The teacher sees the same four seeded holidays in the same order as the parent.
        assertEquals(List.of("Christmas", "New Year", "Republic Day", "Sports Day"), shown(holidays.holidayList, R.id.name_holiday));
    }

    @Test
    public void aParentPicksADayAndSeesItsPeriods() {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.timetable);
        Timetable timetable = next(dashboard);
        tap(timetable, R.id.monday_admin);
        Timetable_details monday = next(timetable);
        assertEquals(List.of("Mathematics", "Science", "English"), shown(monday.timelineList, R.id.subject));
        assertEquals(List.of("Period : 1", "Period : 2", "Period : 3"), shown(monday.timelineList, R.id.period));
        // Index 1 is the second period, Science, which starts at 08:45.
        assertEquals("08:45", shown(monday.timelineList, R.id.start_time).get(1));
    }

    @Test
    public void aTeacherPicksADayAndSeesThePeriodsTheyTake() {
        Teacher_dashboard dashboard = login("T201", "teach201");
        tap(dashboard, R.id.timetable);
        Timetable_teacher timetable = next(dashboard);
        // tueday_admin, spelled as in the layout, opens Tuesday; for this teacher only period 2 is
        // listed.
        tap(timetable, R.id.tueday_admin);
        Timetable_detailsteacher tuesday = next(timetable);
        assertEquals(List.of("Period : 2"), shown(tuesday.timetableRecycler, R.id.period));
        assertEquals(List.of("Tuesday"), shown(tuesday.timetableRecycler, R.id.day_exam));
    }

    @Test
    public void aDayWithoutPeriodsShowsNoRecord() {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.timetable);
        Timetable timetable = next(dashboard);
        tap(timetable, R.id.sunday_admin);
        Timetable_details sunday = next(timetable);
        // With no periods, the no-record text becomes visible and no adapter is ever set on the
        // list.
        waitFor(() -> sunday.noRecordText.getVisibility() == View.VISIBLE);
        assertEquals(null, sunday.timelineList.getAdapter());
    }
}
