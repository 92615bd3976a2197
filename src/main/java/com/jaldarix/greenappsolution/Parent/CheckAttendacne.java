/*
 * Shows one month of attendance at a time. onCreate wires the views and the calendar listener.
 * loadMonth then posts the student id, subdomain, month and year, and AttendanceListener turns the
 * reply into calendar events and counts. shownMonth is the state they share, tying each reply to
 * the month on screen, so a reply for a month the user has already scrolled past is dropped.
 * showDay reads back the label each event carries, so it depends on AttendanceListener storing
 * that label as the event data.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import app.rating.requests.DismissDelayRunnable;
import com.android.volley.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The student's attendance by month in a calendar: each marked day gets a green (present) or red
 * (absent) dot, with the month's counts above. Scrolling to another month loads that month; a tap
 * on a day tells its status.
 */
public class CheckAttendacne extends AppCompatActivity {

    /**
     * Any status other than present, including an empty one, gets the absent colour.
     */
    public static final int PRESENT_COLOR = Color.rgb(0, 128, 0);
    public static final int ABSENT_COLOR = Color.rgb(204, 0, 0);

    public Context context;
    public CompactCalendarView calendarView;
    public TextView monthText, presentText, absentText, noRecordText;
    public ImageView backIcon, homeIcon;
    public String userId;
    /**
     * Set by each loadMonth call; replies are matched to it by object identity, not by date value.
     */
    public Date shownMonth;
    /**
     * Heading for monthText in the device locale: the full month name followed by a four-digit
     * year.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_check_attendacne);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        // The student id comes from the Regiter_id preferences; when the key is absent the request
        // sends "N/A" as student_id.
        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = prefs.getString("user_id", "N/A");

        calendarView = findViewById(R.id.compactcalendar_view);
        monthText = findViewById(R.id.month_text);
        presentText = findViewById(R.id.present_count);
        absentText = findViewById(R.id.absent_count);
        noRecordText = findViewById(R.id.norecordfound);
        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Parent_dashboard.class);
                // Home starts the dashboard in a fresh task, which clears every screen below it,
                // then closes this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        // Month scrolls reload from the server, so events exist only for the loaded month; day
        // taps only read events already added.
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                showDay(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                loadMonth(firstDayOfNewMonth);
            }
        });
        // The first load uses the month the calendar opens on.
        loadMonth(calendarView.getFirstDayOfCurrentMonth());
    }

    /** Fetches the attendance of the month that contains the given day. */
    public final void loadMonth(Date month) {
        // Captured per call so that the reply filter and getParams use this request's month even
        // after shownMonth moves on.
        final Date requestMonth = month;
        final AttendanceListener listener = new AttendanceListener();
        shownMonth = month;
        monthText.setText(monthFormat.format(month));
        // The previous month's dots are cleared at once, so the calendar stays empty until this
        // month's reply arrives.
        calendarView.removeAllEvents();
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.attendanceUrl, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // If the user scrolled again before this reply came back, shownMonth is a
                // different Date object and this reply is ignored, so it cannot paint dots onto
                // another month.
                if (requestMonth == shownMonth) {
                    listener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request dismisses the dialog whichever month is shown, and the count
                // texts are left unchanged.
                AppConfig.progressDialog.dismiss();
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("student_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                // Month and year use Locale.US so the server gets ASCII digits: a two-digit month
                // and a four-digit year.
                params.put("month", new SimpleDateFormat("MM", Locale.US).format(requestMonth));
                params.put("year", new SimpleDateFormat("yyyy", Locale.US).format(requestMonth));
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    public final void showDay(Date day) {
        // Only the first event of the day is read, and its data is the Present or Absent label set
        // when it was added. Days without an event, including days outside the loaded month,
        // report that no attendance is marked.
        List<Event> events = calendarView.getEvents(day);
        String status = events.isEmpty() ? "No attendance marked" : String.valueOf(events.get(0).getData());
        Toast.makeText(context, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(day) + ": " + status,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads "attendance" [{date: yyyy-MM-dd, status: present or absent}] into calendar events and
     * the month's counts, then leaves the progress dialog up a little longer while the calendar
     * redraws.
     */
    public class AttendanceListener implements Response.Listener {
        @Override
        public void onResponse(Object response) {
            String result = (String) response;
            Log.i("attendance", result);
            int present = 0;
            int absent = 0;
            boolean failed = false;
            try {
                JSONObject object = new JSONObject(result);
                // A missing "error" key reads as false and counts as success. When the flag is
                // true, nothing is added, both counts stay 0 and the no-record text appears.
                if (!object.optBoolean("error")) {
                    JSONArray array = object.getJSONArray("attendance");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    for (int n = 0; n < array.length(); n++) {
                        JSONObject day = array.getJSONObject(n);
                        // An unparsable date throws ParseException into the catch below, which
                        // clears every dot of the month and shows dashes, even when earlier rows
                        // were valid.
                        Date date = dateFormat.parse(day.optString("date"));
                        // The match ignores case. For example, rows present, absent, PRESENT give
                        // present 2 and absent 1.
                        if (day.optString("status").equalsIgnoreCase("present")) {
                            present++;
                            calendarView.addEvent(new Event(PRESENT_COLOR, date.getTime(), "Present"));
                        } else {
                            absent++;
                            calendarView.addEvent(new Event(ABSENT_COLOR, date.getTime(), "Absent"));
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("ex", e.toString());
                failed = true;
                calendarView.removeAllEvents();
                Toast.makeText(context, "Could not load attendance", Toast.LENGTH_SHORT).show();
            }
            // Forces a redraw so the dots added in the loop appear.
            calendarView.invalidate();
            presentText.setText(failed ? "Present: -" : "Present: " + present);
            absentText.setText(failed ? "Absent: -" : "Absent: " + absent);
            // The no-record text shows only when the reply parsed and held zero rows; on failure
            // the dashes take its place.
            noRecordText.setVisibility(!failed && present + absent == 0 ? View.VISIBLE : View.GONE);
            new Thread(new DismissDelayRunnable(this)).start();
        }
    }
}
