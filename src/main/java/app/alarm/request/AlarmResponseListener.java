/*
 * Success callback for alarm requests that only logs the response text under the Response tag.
 */
package app.alarm.request;

import android.util.Log;

import com.jaldarix.greenappsolution.service.AlarmReceiver;

import com.android.volley.Response;

public class AlarmResponseListener  implements Response.Listener {

    public AlarmResponseListener(AlarmReceiver alarmReceiver) {

    }

    @Override
    public void onResponse(Object result) {
        // The cast holds because a StringRequest delivers its body as a String.
        String response = (String) result;
        try {
            Log.i("Response", response);
        } catch (final Exception e) {
            // logging failures are ignored
        }


    }
}
