/*
 * Fills AddOnlineExamFragment's subject spinner from the server's exam reply. After dismissing the
 * shared progress dialog, it reads the "exam" array and appends one SubjectItem per element to
 * subjectItems. It then binds that list to subjectSpinner when it holds anything.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model2.SubjectItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamListListener implements Response.Listener {
    public final AddOnlineExamFragment fragment;

    public ExamListListener(AddOnlineExamFragment examFragment) {
        this.fragment = examFragment;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", responseString);

        try {
            // The dialog is already dismissed here, so parse failures are only logged.
            JSONObject jsonObject = new JSONObject(responseString);
            // A body without "error" reads as false here and is handled as a success.
            boolean error = jsonObject.optBoolean("error");
            if (!error) {
                // If "exam" is missing, getJSONArray throws and nothing is added.
                JSONArray jsonArray = jsonObject.getJSONArray("exam");

                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    // Each SubjectItem takes the element's "id" and then its "subject";
                    // subjectItems is not cleared, so entries from earlier replies stay in front.
                    String subjectId = object.optString("id");
                    String subject = object.optString("subject");
                    fragment.subjectItems.add(new SubjectItem(subjectId, subject));

                }
                if (fragment.subjectItems.size() > 0) {

                    ArrayAdapter<SubjectItem> adapter = new ArrayAdapter<SubjectItem>(fragment.context,
                            android.R.layout.simple_spinner_dropdown_item, fragment.subjectItems);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragment.subjectSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to read exam list", e);
        }
    }
}
