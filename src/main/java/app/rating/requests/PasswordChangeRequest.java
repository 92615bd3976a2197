package app.rating.requests;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.o_2;

public class PasswordChangeRequest extends f.a.b.u.i {

    public final Parent_dashboard dashboard2;
    public final String newPassword;

    public PasswordChangeRequest(Parent_dashboard view, int method, String
            url, o_2.b_2 responseListener, o_2.a_2 errorListener, String newPassword) {

        super(method, url, responseListener, errorListener);
        dashboard2 = view;
        this.newPassword = newPassword;
    }


    @Override
    public Map<String, String> c() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("student_id",dashboard2.userId);
        hashMap.put("subdomain", AppConfig.subdomain);
        hashMap.put("npassword", this.newPassword.trim());
        return hashMap;
    }

}
