package app.rating.requests;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.o_2;

public class DashboardRequest extends f.a.b.u.i {
    public final Parent_dashboard dashboard;
    public final String token;

    public DashboardRequest(Parent_dashboard dashboard, int method, String url, o_2.b_2 listener, o_2.a_2 listener2,
                            String token) {
        super(method, url, listener, listener2);
        this.dashboard = dashboard;
        this.token = token;
    }

    @Override
    public Map<String, String> c() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", dashboard.userId);
        hashMap.put("token", token);
        hashMap.put("role", dashboard.userRole);
        hashMap.put("subdomain", AppConfig.subdomain);
        return hashMap;
    }

}
