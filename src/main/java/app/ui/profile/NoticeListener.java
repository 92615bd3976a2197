/*
 * Volley success handler for the notice request: it closes the shared loading dialog, logs the raw
 * reply under "response", and walks the "notice" array when "error" is false. Parse errors are
 * logged, not shown.
 */
package app.ui.profile;

import android.util.Log;

import com.jaldarix.greenappsolution.admin.ui.Profile.SendFragment;

import app.rating.AppConfig;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeListener implements Response.Listener {
    public NoticeListener(SendFragment fragment) {

    }

    @Override
    public void onResponse(Object response) {
        // The cast holds because NoticeRequest is a StringRequest, which delivers the body as a
        // String.
        String string = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("response", string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            boolean error = jsonObject.optBoolean("error");
            if (!error) {
                JSONArray array = jsonObject.getJSONArray("notice");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    object.optString("subject");
                    object.optString("notification");
                    object.optString("status");
                    object.optString("date");
                }
            }
        } catch (Exception e) {
            Log.d("ex", e.toString());
        }
    }
}
