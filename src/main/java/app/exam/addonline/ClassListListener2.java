/*
 * Handles the class-list reply for UpdateExamFragment. It parses the JSON string and turns each
 * entry of the "class" array into a ClassItem, which it appends to the fragment's classes list. It
 * then binds that list to the fragment's class spinner. It reads the fragment's public fields
 * directly, so host.context, host.classes and host.classSpinner must be set before the reply
 * arrives.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.model2.ClassItem;
import app.rating.AppConfig;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassListListener2 implements Response.Listener {
    public final UpdateExamFragment host;

    public ClassListListener2(UpdateExamFragment fragment) {
        host = fragment;
    }

    @Override
    public void onResponse(Object obj) {

        String response = (String) obj;

        // Dismissed before parsing, so the shared dialog closes even when the reply turns out to
        // be malformed.
        AppConfig.progressDialog.dismiss();

        Log.i("dashboard_imagee", response);

        try {
            JSONObject object = new JSONObject(response);
            boolean error = object.optBoolean("error");
            // A missing or non-boolean "error" key reads as false. A missing "class" array throws,
            // is logged, and leaves the spinner as it was.
            if (!error) {
                JSONArray array = object.getJSONArray("class");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    String id = jsonObject.optString("id");
                    String categoryName = jsonObject.optString("class");
                    // Items are appended and the list is never cleared here, so a second reply
                    // adds its entries after the first reply's. A non-object array element makes
                    // jsonObject null, and the resulting exception ends the loop in the catch,
                    // keeping the items already added.
                    host.classes.add(new ClassItem(id, categoryName ));

                }

                // With zero items the spinner keeps whatever adapter it had.
                if(host.classes.size() >0 ){
                    ArrayAdapter<ClassItem> adapter = new ArrayAdapter<ClassItem>(
                            host.context, android.R.layout.simple_spinner_dropdown_item, host.classes);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    host.classSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse class list", e);
        }
    }
}
