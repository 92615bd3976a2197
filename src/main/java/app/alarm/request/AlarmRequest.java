package app.alarm.request;

import com.jaldarix.greenappsolution.service.AlarmReceiver;

import app.rating.AppConfig;
import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

public class AlarmRequest extends i {
    public final String userId;
    public final String role;


    public AlarmRequest(AlarmReceiver alarmReceiver, int method, String url, o_2.b_2 responseListener, o_2.a_2 errorListener, String sisId, String role) {
        super(method, url, responseListener, errorListener);
        // The caller's sisId is sent under the key user_id.
        this.userId = sisId;
        this.role=role;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("user_id", userId);
        params.put("role", role);
        return params;
    }
}
