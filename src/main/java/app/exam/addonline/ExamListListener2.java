/*
 * Handles the reply that lists subjects for the section chosen in ExamTeachBottomSheet. It
 * dismisses the shared progress dialog and replaces the sheet's subjectItems with one SubjectItem
 * per entry of the reply's "exam" array, built from "id" and "subject". It then binds that list to
 * the sheet's subject spinner.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.model2.SubjectItem;
import app.rating.AppConfig;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamListListener2 implements Response.Listener {
    public final ExamTeachBottomSheet fragment;

    public ExamListListener2(ExamTeachBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {

        String response = (String) obj;

        // Dismissed before parsing, so a malformed reply still closes the dialog that the section
        // listener opened.
        AppConfig.progressDialog.dismiss();

        Log.i("dashboard_imagee", response);

        try {
            JSONObject object = new JSONObject(response);
            boolean error = object.optBoolean("error");
            // Cleared only after a success flag, so an error response keeps the previous
            // subjects.
            if (!error) {
                fragment.subjectItems.clear();
                // A missing "exam" array throws after the clear, so the exception leaves
                // subjectItems empty.
                JSONArray array = object.getJSONArray("exam");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    String id = jsonObject.optString("id");
                    String subject = jsonObject.optString("subject");
                    fragment.subjectItems.add(new SubjectItem(id, subject));

                }

                ArrayAdapter<SubjectItem> adapter;
                // The adapter is set whatever the item count. An error-free reply with an empty
                // array therefore leaves the subject spinner with nothing selected. The submit
                // check then stops at "Select Subject". The class and section listeners, by
                // contrast, keep their old adapter when the list is empty.
                if (fragment.subjectItems.size() > 0) {
                    adapter = new ArrayAdapter<SubjectItem>(
                            fragment.context, android.R.layout.simple_spinner_dropdown_item,
                            fragment.subjectItems);
                } else {
                    adapter = new ArrayAdapter<SubjectItem>(
                            fragment.context, android.R.layout.simple_spinner_dropdown_item,
                            fragment.subjectItems);
                }


                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Positions in this spinner are indexes into subjectItems, which the subject
                // listener relies on.
                fragment.subjectSpinner.setAdapter(adapter);

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read subject list", e);
        }
    }
}
