/*
 * Parses the term-list reply for ExamViewFragment. When error is false it rebuilds the fragment's
 * terms and term spinner adapter; otherwise, or when the reply cannot be parsed, it shows a toast.
 */
package app.exam.answersheet;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.model.TermItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class TermListResponseListener implements Response.Listener {
    private final ExamViewFragment owner;

    TermListResponseListener(ExamViewFragment owner) {
        this.owner = owner;

    }

    @Override
    public void onResponse(Object response) {
        String rtn = (String) response;
        Log.i("dashboard_imagee", rtn);
        try {
            JSONObject jObj = new JSONObject(rtn);
            boolean error = jObj.optBoolean("error");

            if (!error) {

                // Cleared only when the reply has no error, so an error reply keeps any terms
                // loaded earlier.
                owner.terms.clear();
                JSONArray array = jObj.getJSONArray("term");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // The fields are read with optString, so a missing key gives an empty string
                    // rather than throwing.
                    String term_idTxt = item.optString("id");
                    String termTxt = item.optString("term");


                    TermItem termItem = new TermItem(term_idTxt, termTxt);

                    owner.terms.add(termItem);

                }

                // With an empty array the adapter is not replaced, and the spinner keeps whatever
                // adapter it had.
                if (owner.terms.size() > 0) {
                    ArrayAdapter<TermItem> termAdapter = new ArrayAdapter<TermItem>(owner.context, android.R.layout.simple_spinner_dropdown_item, owner.terms);
                    termAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    owner.termSpinner.setAdapter(termAdapter);


                }


            } else {
                Toast.makeText(owner.context, "Term and Assessment not found", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            // Also catches a missing "term" array and a non-JSON body.
            Log.e("dashboard_imagee", "Failed to parse term list", e);
            Toast.makeText(owner.context, "Unable to load terms", Toast.LENGTH_SHORT).show();
        }
    }
}
