/*
 * Parses the term list reply for the Report_Student screen. It dismisses the shared progress
 * dialog and appends a TermItem to reportCards for each entry in the "term" array. When that list
 * holds anything, it sets a new ReportCardAdapter on recyclerView.
 */
package app.reportcard.net;

import android.util.Log;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.school.adapters.ReportCardAdapter;
import app.model.TermItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TermListResponse implements Response.Listener {

    public final Report_Student reportStudent;

    public TermListResponse(Report_Student reportStudent) {
        this.reportStudent = reportStudent;
    }

    @Override
    public void onResponse(Object response) {
        String strResponse = (String) response;

        AppConfig.progressDialog.dismiss();

        Log.i("response", strResponse);

        try {
            JSONObject jsonObject = new JSONObject(strResponse);

            // A missing "error" key reads as false, so the array is parsed.
            boolean error = jsonObject.optBoolean("error");

            if (!error) {
                // getJSONArray throws when "term" is absent, and the catch logs it without
                // changing reportCards.
                JSONArray jsonArray = jsonObject.getJSONArray("term");

                for (int i = 0; i < jsonArray.length(); i++) {

                    // optJSONObject returns null for a non-object entry. The next line then throws
                    // and the catch ends the loop, so earlier entries stay in reportCards but no
                    // adapter is set.
                    JSONObject termObject = jsonArray.optJSONObject(i);

                    String term_id = termObject.optString("term_id");
                    String term = termObject.optString("term");

                    // Example: {"term_id":"2","term":"Term 2"} becomes TermItem("2","Term 2").
                    TermItem termItem = new TermItem(term_id, term);

                    this.reportStudent.reportCards.add(termItem);
                }

                // An empty "term" array leaves any earlier adapter in place.
                if (this.reportStudent.reportCards.size() > 0) {
                    this.reportStudent.reportCardAdapter = new ReportCardAdapter(this.reportStudent.context, R.layout.reportcardstudent_ui, this.reportStudent.reportCards);
                    this.reportStudent.recyclerView.setAdapter(this.reportStudent.reportCardAdapter);
                    this.reportStudent.reportCardAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("response", "Could not parse term list", e);
        }
    }
}
