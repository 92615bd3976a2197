/*
 * Parses the final-marks reply and updates the final-student screen. After the shared progress
 * dialog is dismissed, a status of "Report card in progress!" (compared ignoring case) hides
 * detailsLayout and shows progressText. Any other status shows the details and appends one
 * MarkItem per "assessment" entry to finalDetails. The list is then bound to reportCardDetails
 * through a new MarkAdapter when it is non-empty.
 */
package app.reportcard.net;

import android.util.Log;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcardfinal_student;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.school.adapters.MarkAdapter;
import app.model.MarkItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportCardFinalResponse implements Response.Listener {

    public final Reportcardfinal_student finalStudent;

    public ReportCardFinalResponse(Reportcardfinal_student reportcardfinal_student) {
        this.finalStudent = reportcardfinal_student;
    }

    @Override
    public void onResponse(Object response) {
        String strResponse = (String) response;

        AppConfig.progressDialog.dismiss();

        Log.i("response", strResponse);

        try {
            JSONObject jsonObject = new JSONObject(strResponse);

            // A missing "error" key reads as false, so the reply is handled as a success.
            boolean error = jsonObject.optBoolean("error");
            // optString gives "" when "status" is absent, which falls into the else branch and
            // shows the marks.
            String status = jsonObject.optString("status");

            if (!error) {

                if (status.equalsIgnoreCase("Report card in progress!")) {
                    this.finalStudent.detailsLayout.setVisibility(View.GONE);
                    this.finalStudent.progressText.setVisibility(View.VISIBLE);
                } else {
                    this.finalStudent.detailsLayout.setVisibility(View.VISIBLE);
                    this.finalStudent.progressText.setVisibility(View.GONE);

                    // If "assessment" is missing, getJSONArray throws and the catch logs it,
                    // leaving detailsLayout visible but the list unchanged.
                    JSONArray jsonArray = jsonObject.getJSONArray("assessment");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject markObject = jsonArray.optJSONObject(i);

                        String subject = markObject.optString("subject");
                        String mark = markObject.optString("mark");
                        // Example: {"subject":"Maths","mark":"42","total_marks":"50"} becomes
                        // MarkItem("Maths","42","50").
                        String total_marks = markObject.optString("total_marks");

                        MarkItem markItem = new MarkItem(subject, mark, total_marks);

                        // Marks are appended to what finalDetails already holds.
                        this.finalStudent.finalDetails.add(markItem);
                    }
                }

                // This check runs after both branches. In the in-progress case an adapter is still
                // set if finalDetails already holds entries.
                if (this.finalStudent.finalDetails.size() > 0) {
                    this.finalStudent.finalAdapter = new MarkAdapter(this.finalStudent.context, R.layout.markdetailsstudent_ui, this.finalStudent.finalDetails);
                    this.finalStudent.reportCardDetails.setAdapter(this.finalStudent.finalAdapter);
                    this.finalStudent.finalAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("response", "Could not parse final marks", e);
        }
    }
}
