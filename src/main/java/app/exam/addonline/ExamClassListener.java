/*
 * Parses the class-list reply for AddOnlineExamFragment and appends each class to the fragment's
 * classItems. When the list is non-empty, it binds it to classSpinner with an ArrayAdapter. The
 * shared progress dialog is dismissed first, whatever the body holds.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model2.ClassItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamClassListener implements Response.Listener {
    public final AddOnlineExamFragment fragment;

    public ExamClassListener(AddOnlineExamFragment examFragment) {
        this.fragment = examFragment;

    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", responseString);

        try {
            // A malformed body is logged after the dialog has already been dismissed.
            JSONObject jsonObject = new JSONObject(responseString);
            boolean error = jsonObject.optBoolean("error");
            if (!error) {
                // classItems is not cleared here, so entries from earlier replies stay ahead of
                // the new ones.
                JSONArray jsonArray = jsonObject.getJSONArray("class");

                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    // The element's "id" goes into the first ClassItem argument and its "class"
                    // into the second; absent keys give empty strings.
                    String section = object.optString("id");
                    String id = object.optString("class");
                    fragment.classItems.add(new ClassItem(section, id));

                }
                // The size check counts earlier entries too, so an empty array still rebinds the
                // spinner when older items exist.
                if (fragment.classItems.size() > 0) {

                    ArrayAdapter<ClassItem> adapter = new ArrayAdapter<ClassItem>(fragment.context,
                            android.R.layout.simple_spinner_dropdown_item, fragment.classItems);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragment.classSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse class list", e);
        }
    }
}
