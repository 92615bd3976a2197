/*
 * Handles the string reply of a dashboard request. It logs the raw body, parses it as JSON, shows
 * the "message" field as a long toast and saves that same message in private shared preferences.
 * If parsing or the lookup fails, the exception is swallowed, so nothing is shown or stored.
 */
package app.rating.requests;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import org.json.JSONObject;

import com.android.volley.Response;

public class CategoryDashboardResponse implements Response.Listener {

    public final Parent_dashboard dashboard;

    @Override
    public void onResponse(Object response) {
        // The cast assumes a String body, which is what a StringRequest delivers.
        String responseString = (String) response;
        try {
            Log.i("category_dashboard",responseString);

            JSONObject jsonObject = new JSONObject(responseString);
            String message =  jsonObject.getString("message");
            Toast.makeText(dashboard.context, message, Toast.LENGTH_LONG).show();


            dashboard.getApplicationContext().getSharedPreferences("firebase_device_register_check", Context.MODE_PRIVATE).edit().
                    putString("firebase_device_register_check", jsonObject.getString("message")). // value to store
                    apply();
            return;
        }
        catch (Exception e) {
            return;
        }

    }

    public CategoryDashboardResponse(Parent_dashboard dashboard) {
        this.dashboard = dashboard;
    }
}
