/*
 * Takes the message field from a dashboard reply, shows it as a toast and saves it in shared
 * preferences.
 */
package app.teacher.homework;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import org.json.JSONObject;

import com.android.volley.Response;

public class CategoryResponseListener implements Response.Listener {
    public final Teacher_dashboard screen;

    public CategoryResponseListener(Teacher_dashboard teacher_dashboard){
        screen=teacher_dashboard;
    }

    @Override
    public void onResponse(Object response) {
        String responseString=(String)response;
        try {

            Log.i("category_dashboard", responseString);
            JSONObject jsonObj = new JSONObject(responseString);
            // A reply without message makes getString throw, so nothing is shown or saved and the
            // error is only logged.
            String msg = jsonObj.getString("message");
            Toast.makeText(screen, msg, Toast.LENGTH_LONG).show();
            // Mode 0 is MODE_PRIVATE; the same name serves as both the file and the key.
            SharedPreferences shf = screen.getApplicationContext().getSharedPreferences("firebase_device_register_check", 0);
            SharedPreferences.Editor ed = shf.edit();
            ed.putString("firebase_device_register_check", msg);
            // apply writes asynchronously, unlike commit.
            ed.apply();

        } catch (Exception e) {
            Log.e("category_dashboard", "Could not handle category response", e);
        }
    }
}
