/*
 * Handles the password-change reply. It first closes the shared progress dialog. A JSON body whose
 * "error" flag is true, or any body that fails to parse, counts as a failure and shows a retry
 * toast. Otherwise it closes the dashboard's dialog and shows a success toast.
 */
package app.rating.requests;

import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import org.json.JSONObject;

import app.rating.AppConfig;
import com.android.volley.Response;

public class PasswordChangeResponse implements Response.Listener {

    public final Parent_dashboard dashboard;

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("fetchdetail2", responseString);
        try {
            // optBoolean returns false when "error" is absent, so a reply such as {} counts as
            // success.
            if (new JSONObject(responseString).optBoolean("error")) {
                Toast.makeText(this.dashboard, "Please Try again", Toast.LENGTH_SHORT).show();
                return;
            }
            dashboard.dialog.dismiss();
            Toast.makeText(this.dashboard, "Password Changed Successfully!!", Toast.LENGTH_SHORT).show();
            return;
        }
        catch (Exception exception) {
            Toast.makeText(this.dashboard, "Please Try again", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    public PasswordChangeResponse(Parent_dashboard dashboard) {
        this.dashboard = dashboard;
    }
}
