/*
 * Parses the class list reply for the homework creation screen and appends each class to
 * screen.classItems. When that list has entries, it binds the list to the class spinner.
 */
package app.teacher.homework;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.ClassItem;
import app.rating.AppConfig;

import com.android.volley.Response;

public class ClassListResponseListener2 implements Response.Listener {
    public final Create_homework screen;

    public ClassListResponseListener2(Create_homework activity) {
        screen = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // The dialog is closed before parsing, so it closes even on bad JSON.
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", responseStr);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // optBoolean gives false for a missing flag, so a reply without error is handled as
            // success.
            boolean errorFlag = jsonObject.optBoolean("error");
            if (errorFlag == false) {
                // A missing class array throws here and ends in the toast below.
                JSONArray classArray = jsonObject.getJSONArray("class");
                for (int i = 0; i < classArray.length(); i++) {
                    JSONObject jsonobject = classArray.optJSONObject(i);
                    String id = jsonobject.optString("id");
                    String class_name = jsonobject.optString("class");
                    // Appends to whatever classItems already holds, so repeated replies add their
                    // classes again.
                    screen.classItems.add(new ClassItem(id, class_name));
                }
                if (screen.classItems.size() > 0) {
                    // ArrayAdapter labels each row with ClassItem's toString().
                    ArrayAdapter arrayAdapter = new ArrayAdapter(screen, android.R.layout.simple_spinner_dropdown_item, screen.classItems);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    screen.classSpinner.setAdapter(arrayAdapter);
                }
            }

        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read class list", e);
            Toast.makeText(screen, "Could not load classes", Toast.LENGTH_SHORT).show();
        }
    }
}
