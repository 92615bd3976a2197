package app.rating.requests;

import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import org.json.JSONObject;

import app.rating.AppConfig;
import f.a.b.o_2;

public class PasswordChangeResponse implements o_2.b_2 {

    public final Parent_dashboard dashboard;

    @Override
    public void a(Object response) {
        String string2 = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("fetchdetail2", string2);
        try {
            if (new JSONObject(string2).optBoolean("error")) {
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

    public PasswordChangeResponse(Parent_dashboard view) {
        dashboard = view;
    }
}
