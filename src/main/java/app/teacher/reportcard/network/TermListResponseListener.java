/*
 * Reads the term-list reply for Reportcard_teacher into Category entries built from "term_id" and
 * "term", appends them to activity.terms and binds that list to the term spinner. It leaves the
 * shared progress dialog alone. Among the Reportcard_teacher listeners here, it is the only one
 * that tells the user when terms are missing.
 */
package app.teacher.reportcard.network;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.Category;

import com.android.volley.Response;

public class TermListResponseListener implements Response.Listener {
    public final Reportcard_teacher activity;

    public TermListResponseListener(Reportcard_teacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        Log.i("dashboard_imagee", res);
        try {
            JSONObject json = new JSONObject(res);
            // The toast appears when "error" is true. Parse failures show it through the
            // catch.
            if (!json.optBoolean("error")) {
                JSONArray jsonArray = json.getJSONArray("term");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    // The id comes from "term_id", not "id" as in the class and section replies,
                    // so each list reply is read with its own keys.
                    String id = object.optString("term_id");
                    String name = object.optString("term");
                    activity.terms.add(new Category(id, name));
                }
                // With an empty "term" array and error false, no adapter is set and no toast
                // appears. The toast depends only on the error flag or an exception.
                if (activity.terms.size() > 0) {
                    ArrayAdapter<Category> adapter = new ArrayAdapter<>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.terms);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.termSpinner.setAdapter(adapter);
                }
            } else {
                Toast.makeText(activity.context, "Term not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Term reply could not be parsed", e);
            // The same text as the error-flag branch is shown, so the user cannot tell a bad reply
            // from a server-reported miss.
            Toast.makeText(activity.context, "Term not found", Toast.LENGTH_SHORT).show();
        }
    }
}
