package app.ui.timetable;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Parent.ui.timetable.Timetable_details;

import app.CommonUtils;

import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.q_2;
import f.a.b.r;

/**
 * Turns request failures into a short toast on the timetable screen, after closing the shared
 * progress dialog.
 */
public class TimetableErrorListener implements Response.ErrorListener {
    public final Timetable_details activity;

    public TimetableErrorListener(Timetable_details activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The real error as the named kinds below (f.a.b.s.a joins Volley's types to them).
        error = f.a.b.s.a(error);
        // The dialog is dismissed first so it closes on every failure, including types that show
        // no toast.
        CommonUtils.progressDialog.dismiss();
        // The first matching instanceof branch decides the message. Unlisted types show nothing.
        if (error instanceof j_2) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof q_2) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof a_2) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof l_2) {
            Toast.makeText(activity.getApplicationContext()," Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof r) {
            Toast.makeText(activity.getApplicationContext(),"Connection TimeOut! Please check your internet connection.",Toast.LENGTH_SHORT).show();
        }
    }
}
