package app.alarm.request;

import android.util.Log;

import com.jaldarix.greenappsolution.service.AlarmReceiver;

import f.a.b.o_2;

public class AlarmResponseListener  implements o_2.b_2 {

    /**
     * The receiver argument is not stored.
     */
    public AlarmResponseListener(AlarmReceiver alarmReceiver) {

    }

    @Override
    public void a(Object result) {
        // The response is only logged. Nothing is parsed or acted on.
        String response = (String) result;
        try {
            Log.i("Response", response);
        } catch (final Exception e) {
            // logging failures are ignored
        }


    }
}
