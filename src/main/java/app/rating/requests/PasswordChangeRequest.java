/*
 * Volley string request that posts a password change. It sends the dashboard's user id under the
 * key student_id, together with the app subdomain and the new password.
 */
package app.rating.requests;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public class PasswordChangeRequest extends StringRequest {

    public final Parent_dashboard dashboard;
    public final String newPassword;

    public PasswordChangeRequest(Parent_dashboard dashboard, int method, String
            url, Response.Listener responseListener, Response.ErrorListener errorListener, String newPassword) {

        super(method, url, responseListener, errorListener);
        this.dashboard = dashboard;
        this.newPassword = newPassword;
    }


    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("student_id",dashboard.userId);
        hashMap.put("subdomain", AppConfig.subdomain);
        // Leading and trailing whitespace is removed; for example, " abc1 " is sent as "abc1". A
        // null password throws NullPointerException when Volley builds the body.
        hashMap.put("npassword", this.newPassword.trim());
        return hashMap;
    }

}
