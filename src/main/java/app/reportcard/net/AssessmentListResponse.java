/*
 * Parses the assessment list that a Volley string request returns and shows it on the
 * detail-student screen. onResponse first dismisses the shared progress dialog. It then reads the
 * JSON and appends one AssessmentItem per array entry to the screen's details list. When that list
 * holds anything, it attaches a new AssessmentAdapter to reportCardDetails.
 */
package app.reportcard.net;

import android.util.Log;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcard_detailstudent;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.school.adapters.AssessmentAdapter;
import app.model.AssessmentItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssessmentListResponse implements Response.Listener {

    public final Reportcard_detailstudent detailStudent;

    public AssessmentListResponse(Reportcard_detailstudent reportcard_detailstudent) {
        this.detailStudent = reportcard_detailstudent;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type hands over an Object, and the cast holds because a StringRequest
        // delivers the body as a String.
        String strResponse = (String) response;

        AppConfig.progressDialog.dismiss();

        Log.i("response", strResponse);

        try {
            JSONObject jsonObject = new JSONObject(strResponse);

            // optBoolean yields false when "error" is absent, so a reply without that key is
            // treated as success.
            boolean error = jsonObject.optBoolean("error");

            if (!error) {
                // getJSONArray throws when "assessment" is missing or is not an array, and the
                // catch below then logs it without touching the list.
                JSONArray jsonArray = jsonObject.getJSONArray("assessment");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject assessmentObject = jsonArray.optJSONObject(i);

                    // optString returns "" for an absent key, so {"term_id":"3","assessment":"Unit
                    // 1"} gives an item with an empty max_marks and an empty assessment_id.
                    String term_id = assessmentObject.optString("term_id");
                    String assessment = assessmentObject.optString("assessment");
                    String max_marks = assessmentObject.optString("max_marks");
                    String assessment_id = assessmentObject.optString("assessment_id");

                    AssessmentItem assessmentItem = new AssessmentItem(term_id, assessment, max_marks, assessment_id);

                    // Entries are appended to whatever details already holds, since nothing here
                    // clears it first.
                    this.detailStudent.details.add(assessmentItem);
                }

                // An empty "assessment" array leaves the list view with whatever adapter it had
                // before.
                if (this.detailStudent.details.size() > 0) {
                    this.detailStudent.detailAdapter = new AssessmentAdapter(this.detailStudent.context, R.layout.assessmentstudent_ui, this.detailStudent.details);
                    this.detailStudent.reportCardDetails.setAdapter(this.detailStudent.detailAdapter);
                    this.detailStudent.detailAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("response", "Could not parse assessment list", e);
        }
    }
}
