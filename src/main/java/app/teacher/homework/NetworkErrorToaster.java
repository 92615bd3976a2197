/*
 * Maps Volley failure types on the dashboard to short connection toasts; any type not listed shows
 * nothing.
 */
package app.teacher.homework;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

public class NetworkErrorToaster implements Response.ErrorListener {
    public final Teacher_dashboard screen;

    public NetworkErrorToaster(Teacher_dashboard teacher_dashboard) {
        screen = teacher_dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Left unassigned on the fallthrough path; the early return keeps show from reaching it.
        Toast toast;
        // Checks run top to bottom and the first matching type picks the message, so order matters
        // for error classes that extend one another; authentication failures get the same text as
        // network errors.
        if (error instanceof NetworkError)
            toast = Toast.makeText(screen.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        else if (error instanceof ServerError)
            toast = Toast.makeText(screen.getApplicationContext(),
                    "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
        else if (error instanceof AuthFailureError)
            toast = Toast.makeText(screen.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        else if (error instanceof NoConnectionError)
            toast = Toast.makeText(screen.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        else if (error instanceof TimeoutError)
            toast = Toast.makeText(screen.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
        else
            return;
        // Reached only after one of the listed types built a toast; any other VolleyError, such as
        // a ParseError, returns earlier with nothing shown.
        toast.show();
    }
}
