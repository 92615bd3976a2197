/*
 * Robolectric tests that drive the attendance screens end to end against the stub school server,
 * which is reset to its seed before each test. In the first test a parent logs in, opens the
 * attendance calendar and pages back to a seeded month to check its present and absent counts and
 * the label on one day. In the second test a teacher marks two students absent and takes one off
 * the list on the verify screen before submitting. It then checks the rows the server stored for
 * today and the tick on the submitted class, and finally that the other student's parent sees
 * today marked Absent.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.CheckAttendacne;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Teacher.Check_bigtick;
import com.jaldarix.greenappsolution.Teacher.Class_name_all;
import com.jaldarix.greenappsolution.Teacher.Mark_Attendance;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.Teacher.Verify_mark_attendance;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Date;
import java.util.List;

import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void seed() throws Exception {
        // Resetting the server here means every test reads the same seed rows, whatever an earlier
        // test wrote; it also grants the permissions the screens ask for.
        server();
    }

    @Test
    public void aParentSeesAMonthsAttendanceOnTheCalendar() {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.attendance_student);
        CheckAttendacne attendance = next(dashboard);
        // The first month's count must arrive before the loop clears the text, or the clear could
        // be overwritten by that first load and the next wait would pass too early.
        waitFor(() -> attendance.presentText.length() > 0);
        // Starts at the current month and scrolls back one month per pass until the month the
        // assertions name is shown; if the current month is already that month or earlier, the
        // body never runs.
        for (YearMonth shown = YearMonth.now(); shown.isAfter(YearMonth.of(2026, 11)); shown = shown.minusMonths(1)) {
            // Clearing the count first makes the wait below succeed only once the newly shown
            // month's answer has been written.
            attendance.presentText.setText("");
            attendance.calendarView.scrollLeft();
            waitFor(() -> attendance.presentText.length() > 0);
        }
        assertEquals("November 2026", attendance.monthText.getText().toString());
        assertEquals("Present: 3", attendance.presentText.getText().toString());
        assertEquals("Absent: 1", attendance.absentText.getText().toString());
        // getEvents gives the events stored for that day; the first event's data holds the status
        // label the calendar shows.
        assertEquals("Absent", attendance.calendarView.getEvents(java.sql.Date.valueOf("2026-11-04")).get(0).getData());
    }

    @Test
    public void aTeacherMarksAClassAndTheParentSeesTheDay() throws Exception {
        Teacher_dashboard dashboard = login("T201", "teach201");
        tap(dashboard, R.id.mark_attendance_student);
        Class_name_all classes = next(dashboard);
        // The teacher's classes, read from each row in the order the server returns them.
        assertEquals(List.of("Class 5 - A", "Class 5 - B", "Class 6 - A"), shown(classes.classRecycler, R.id.classname_t));
        row(classes.classRecycler, 0).findViewById(R.id.mark_attendance_student).performClick();
        Mark_Attendance mark = next(classes);
        assertEquals(List.of("Aarav Sharma", "Diya Patel"), shown(mark.studentList, R.id.nameof_student));
        // Tapping changecolor on each of the two students marks both absent, which the running
        // absent count then shows as 2.
        row(mark.studentList, 0).findViewById(R.id.changecolor).performClick();
        row(mark.studentList, 1).findViewById(R.id.changecolor).performClick();
        assertEquals("2", mark.numberAbsent.getText().toString());
        tap(mark, R.id.proceed);
        Verify_mark_attendance verify = next(mark);
        RecyclerView absent = verify.findViewById(R.id.absentlist_recycler);
        // Deleting the first absent row on the verify screen puts that student back among the
        // present, so one name stays absent and the present count becomes 1.
        row(absent, 0).findViewById(R.id.delete_pic).performClick();
        assertEquals(List.of("Diya Patel"), shown(absent, R.id.nameof_student));
        assertEquals("1", Verify_mark_attendance.presentCountText.getText().toString());
        tap(verify, R.id.submit_attendance);
        Check_bigtick tick = next(verify);
        // The tick screen starts the dashboard only after a delay; idling two seconds lets that
        // delayed start run before next() looks for it.
        idleFor(2000);
        Teacher_dashboard back = next(tick);

        // Rows are looked up by today's ISO date string, the form LocalDate.toString gives.
        String today = LocalDate.now().toString();
        // Student 101 was taken off the absent list, so the server stores them present, and 102
        // stays absent.
        assertEquals("present", status("101", today));
        assertEquals("absent", status("102", today));
        tap(back, R.id.mark_attendance_student);
        Class_name_all taken = next(back);
        // Called only to wait until the class rows have loaded; the names are not checked again.
        shown(taken.classRecycler, R.id.classname_t);
        // Only the class just submitted shows its tick; the second class has had no attendance
        // taken today.
        assertEquals(View.VISIBLE, row(taken.classRecycler, 0).findViewById(R.id.classtick).getVisibility());
        assertEquals(View.GONE, row(taken.classRecycler, 1).findViewById(R.id.classtick).getVisibility());

        // Clearing the saved login makes the next login go through the launcher as on a fresh
        // install, instead of reopening the teacher's session.
        forget(back);
        Parent_dashboard parent = login("GV1002", "diya2026");
        tap(parent, R.id.attendance_student);
        CheckAttendacne attendance = next(parent);
        waitFor(() -> attendance.presentText.length() > 0);
        // new Date() is today, the day just submitted; the second parent's child was the one left
        // absent.
        assertEquals("Absent", attendance.calendarView.getEvents(new Date()).get(0).getData());
    }

    /**
     * Reads the one attendance row that matches both the student id and the date, and returns its
     * stored status text.
     */
    private static String status(String student, String date) throws Exception {
        JSONObject row = SchoolServer.get().store.one("attendance", "student_id", student, "date", date);
        return row.getString("status");
    }
}
