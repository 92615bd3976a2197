/*
 * A bottom sheet for choosing a term and then an assessment; submit then asks the parent exam
 * activity to load exams for that pair. onCreateView posts the term-list request.
 * TermListResponseListener fills terms and the term spinner, and a term selection calls
 * loadAssessments to refill the assessment spinner. The spinners' listeners store the chosen ids
 * in termId and assessmentId. Submit passes those ids, with the user, subdomain and section values
 * from preferences, and then dismisses the sheet.
 */
package app.exam.answersheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;
import com.jaldarix.greenappsolution.R;

import app.model.AssessmentItem;
import app.model.TermItem;
import app.rating.AppConfig;
import com.android.volley.Request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExamViewFragment extends BottomSheetDialogFragment {
    public Context context;
    public String userId;
    public String subdomain;
    public Button submitButton;
    public String sectionId;

    public Spinner termSpinner, assessmentSpinner;
    /**
     * Filled by TermListResponseListener. Spinner position i maps to terms.get(i), which is how
     * the selection listener finds the id.
     */
    public ArrayList<TermItem> terms = new ArrayList<>();
    /**
     * Refilled by loadAssessments on each term selection, and read by position in the same way.
     */
    public ArrayList<AssessmentItem> assessments = new ArrayList<>();

    /**
     * Both stay null until the matching spinner reports a selection.
     */
    public String termId, assessmentId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_viewexam, container, false);
        context = getActivity();

        submitButton = root.findViewById(R.id.submitdetails);
        termSpinner = root.findViewById(R.id.term_spin);
        assessmentSpinner = root.findViewById(R.id.assessment_spin);

        // Values missing from preferences become "N/A" and are passed to loadExams as that text.
        SharedPreferences settings = getActivity().getSharedPreferences("Regiter_id", 0);
        userId = settings.getString("user_id", "N/A");
        subdomain = settings.getString("subdomain", "N/A");
        sectionId = settings.getString("sections_idstu", "N/A");

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // dismiss() runs whether or not loadExams threw.
                if (canSubmit(ExamViewFragment.this)) {
                    try {
                        // Called through the activity's static instance. If that instance is null
                        // or loadExams throws, the catch swallows it and the sheet still closes.
                        OnlineExamParentActivity.instance.loadExams(userId, subdomain, termId, assessmentId, sectionId);

                    } catch (Exception e) {
                    }
                    dismiss();
                }


            }
        });

        // Sent once for each view creation. The term spinner has no adapter until the reply
        // arrives, and failures go to EmptyErrorListener.
        SubdomainRequest strReq = new SubdomainRequest(this, Request.Method.POST,
                AppConfig.termListUrl, new TermListResponseListener(this), new EmptyErrorListener(this));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);


        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int adsPosition, long l) {
                // Each term selection stores its id and starts a new assessment request.
                // assessmentId keeps its old value until an item is chosen from the new list.
                termId = terms.get(adsPosition).id;
                loadAssessments(termId);
                adapterView.getItemAtPosition(adsPosition).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        assessmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int adsPosition, long l) {
                // Reads the id by position from assessments, the same list the adapter displays.
                assessmentId = assessments.get(adsPosition).assessmentId;

                adapterView.getItemAtPosition(adsPosition).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        return root;
    }

    public static boolean canSubmit(ExamViewFragment fragment) {
        return fragment.validateSelection();
    }

    /**
     * Returns true only when both spinners have a selected item whose toString text is non-empty.
     * A spinner with no selection returns null from getSelectedItem; toString then throws, and the
     * catch shows the blank-field toast.
     */
    public final boolean validateSelection() {
        boolean rtn = false;
        try {

            if (termSpinner.getSelectedItem().toString().isEmpty()) {
                Toast.makeText(context, "Select Term", Toast.LENGTH_SHORT).show();

            } else {
                if (assessmentSpinner.getSelectedItem().toString().isEmpty()) {
                    Toast.makeText(context, "Select Assessment", Toast.LENGTH_SHORT).show();

                } else {
                    rtn = true;
                }

            }
        } catch (Exception e) {
            Toast.makeText(context, "Field cannot be blank", Toast.LENGTH_SHORT).show();
        }
        return rtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the assessment spinner's adapter with assessments for termId. The parameter shadows
     * the field, and getParams() sends this parameter's value.
     */
    public final void loadAssessments(String termId) {

        // The termId parameter here is the one getParams sends, so each request carries the term
        // that triggered it.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.assessmentListUrl, new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                String rtn = response.toString();
                Log.i("dashboard_imagee", rtn);
                try {
                    JSONObject jObj = new JSONObject(rtn);
                    boolean error = jObj.optBoolean("error");

                    // Cleared before the error flag is checked, so an error reply leaves the list
                    // empty. The current adapter is notified so the spinner stops showing the old
                    // entries.
                    assessments.clear();
                    if (assessmentSpinner.getAdapter() instanceof ArrayAdapter) {
                        ((ArrayAdapter<?>) assessmentSpinner.getAdapter()).notifyDataSetChanged();
                    }

                    if (!error) {


                        // A missing "assessment" array throws, and the empty catch leaves the
                        // cleared list in place.
                        JSONArray array = jObj.getJSONArray("assessment");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.optJSONObject(i);

                            String term_idTxt = item.optString("term_id");
                            String assessment = item.optString("assessment");
                            String max_marksTxt = item.optString("max_marks");
                            String assessment_idTxt = item.optString("assessment_id");


                            AssessmentItem assmentItem = new AssessmentItem(term_idTxt, assessment, max_marksTxt, assessment_idTxt);


                            assessments.add(assmentItem);

                        }

                        ArrayAdapter<AssessmentItem> assessmentAdapter;

                        if (assessments.size() > 0) {
                            assessmentAdapter = new ArrayAdapter<AssessmentItem>(context, android.R.layout.simple_spinner_dropdown_item, assessments);
                        } else {
                            assessmentAdapter = new ArrayAdapter<AssessmentItem>(context, android.R.layout.simple_spinner_dropdown_item, assessments);

                        }
                        assessmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // A new adapter over the shared assessments list replaces the old one on
                        // every successful reply.
                        assessmentSpinner.setAdapter(assessmentAdapter);


                    }


                } catch (Exception e) {

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sends AppConfig.subdomain rather than the subdomain field read from preferences.
                params.put("subdomain", AppConfig.subdomain);
                params.put("term_id", termId);

                return params;
            }


        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);


    }

}
