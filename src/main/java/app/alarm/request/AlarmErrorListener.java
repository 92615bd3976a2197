/*
 * Volley error callback for alarm requests; the constructor keeps nothing and a failed request
 * causes no action here.
 */
package app.alarm.request;

import com.jaldarix.greenappsolution.service.AlarmReceiver;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AlarmErrorListener  implements Response.ErrorListener {

    public AlarmErrorListener(AlarmReceiver alarmReceiver) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
