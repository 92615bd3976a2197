/*
 * Handles the reply to a class-list request: it dismisses the shared progress dialog, parses the
 * JSON body, and adds one ClassItem per entry of the "class" array to the activity's classList. It
 * then binds that list to the activity's class spinner. The reply is cast to String, so this
 * listener must be paired with a request that delivers text, such as a StringRequest.
 */
package app.pushnotification.tasks;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.model2.ClassItem;
import app.rating.AppConfig;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassListListener implements Response.Listener {

    public final PushnotificationActivity activity;


    public ClassListListener(PushnotificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON.
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", responseString);
        try {


            JSONObject jsonObject = new JSONObject(responseString);

            // optBoolean returns false when "error" is missing, so a body such as {"class":[...]}
            // with no "error" key is treated as success.
            if (!jsonObject.optBoolean("error")) {
                JSONArray jsonArray = jsonObject.getJSONArray("class");

                // Items are appended to activity.classList without clearing it first. A parse
                // failure keeps the items added so far, and the exception is logged.
                for (int i = 0; i < jsonArray.length(); i++) {

                    // If an entry is not a JSON object, optJSONObject returns null and the next
                    // line throws; the catch below logs it.
                    JSONObject object = jsonArray.optJSONObject(i);
                    String id = object.optString("id");
                    String classValue = object.optString("class");

                    activity.classList.add(new ClassItem(id, classValue));


                }

                // With an empty "class" array no adapter is built, and the spinner keeps whatever
                // adapter it had before.
                if (activity.classList.size() > 0) {
                    ArrayAdapter<ClassItem> dataAdapter = new ArrayAdapter<ClassItem>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.classList);
                    // Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // attaching data adapter to spinner
                    activity.classSpinner.setAdapter(dataAdapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse class list", e);

        }
    }
}
