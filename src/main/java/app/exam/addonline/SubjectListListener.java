/*
 * Handles the subject-list reply for UpdateExamFragment. It dismisses the shared progress dialog
 * and appends one SubjectItem per entry of the reply's "exam" array to the fragment's subjects
 * list. It binds the list to the subject spinner when the list is non-empty. A reply that cannot
 * be read is logged and reported to the user with a toast.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.model2.SubjectItem;
import app.rating.AppConfig;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectListListener implements Response.Listener {
    public final UpdateExamFragment host;

    public SubjectListListener(UpdateExamFragment fragment) {
        host = fragment;
    }

    @Override
    public void onResponse(Object obj) {

        String response = (String) obj;

        AppConfig.progressDialog.dismiss();

        Log.i("dashboard_imagee", response);

        try {
            JSONObject object = new JSONObject(response);
            boolean error = object.optBoolean("error");
            // A missing or non-boolean "error" key reads as false. A missing "exam" array throws,
            // is reported to the user, and leaves the spinner as it was.
            if (!error) {
                JSONArray array = object.getJSONArray("exam");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    String id = jsonObject.optString("id");
                    String subject = jsonObject.optString("subject");
                    // The list is not cleared first, so each reply's subjects are added after any
                    // already present.
                    host.subjects.add(new SubjectItem(id, subject));

                }

                // With no items the old adapter stays, so an error-free reply with an empty array
                // changes nothing on screen.
                if(host.subjects.size() >0 ){
                    ArrayAdapter<SubjectItem> adapter = new ArrayAdapter<SubjectItem>(
                            host.context, android.R.layout.simple_spinner_dropdown_item, host.subjects);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    host.subjectSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read subject list", e);
            // Shown for any exception in parsing, including a non-object array element, after the
            // items read so far were already appended.
            Toast.makeText(host.context, "Unable to load subjects", Toast.LENGTH_SHORT).show();
        }
    }
}
