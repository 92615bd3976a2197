package app.alarm.request;

import com.jaldarix.greenappsolution.service.AlarmReceiver;

import f.a.b.o_2;
import f.a.b.s;

public class AlarmErrorListener  implements o_2.a_2 {

    public AlarmErrorListener(AlarmReceiver alarmReceiver) {
    }

    /**
     * Failures are ignored, with no message or retry.
     */
    @Override
    public void a(s error) {

    }
}
