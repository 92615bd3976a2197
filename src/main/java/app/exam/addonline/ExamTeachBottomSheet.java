/*
 * Presents a bottom sheet of five dependent spinners (class, section, subject, term, assessment)
 * for choosing the filters of an exam list. onCreateView queues the first request and wires one
 * selection listener per spinner. Each listener stores the chosen item's id in a selected* field.
 * Picking a class loads its sections. Picking a section requests its subjects and reloads the
 * terms. Picking a term loads its assessments. On submit, once every spinner shows a non-empty
 * selection, the stored ids go to OnlineExamFragment's loadExams and the sheet closes.
 */
package app.exam.addonline;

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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.model.AssessmentItem;
import app.model.TermItem;
import app.model2.ClassItem;
import app.model2.SectionItem;
import app.model2.SubjectItem;
import app.rating.AppConfig;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExamTeachBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView. The network callbacks and toasts read it later, so it must be set
     * before any request is queued.
     */
    public Context context;

    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public Spinner subjectSpinner;
    public Spinner termSpinner;
    public Spinner assessmentSpinner;
    public Button submitButton;
    /**
     * Read from the "Regiter_id" preferences with "N/A" as the fallback. loadSections sends it as
     * faculty_id, and submit passes it to loadExams.
     */
    public String userId;
    /**
     * Each selected* id starts null and is set only by its own spinner listener. Submit passes the
     * stored values rather than reading the spinners at tap time.
     */
    public String selectedClassId;
    /**
     * Passed to loadExams on submit; the three load methods send AppConfig.subdomain instead.
     */
    public String subdomain;
    public String selectedSectionId;
    public String selectedSubjectId;
    public String selectedTermId;
    public String selectedAssessmentId;

    /**
     * The class listener indexes this list by spinner position, so it must hold the same items, in
     * the same order, as the class spinner's adapter.
     */
    public ArrayList<ClassItem> classItems = new ArrayList<>();
    /**
     * Each of the following lists is cleared and refilled by its load callback and given to the
     * spinner's adapter directly, so a spinner position equals the list index.
     */
    public ArrayList<SectionItem> sectionItems = new ArrayList<>();
    public ArrayList<SubjectItem> subjectItems = new ArrayList<>();
    public ArrayList<TermItem> termItems = new ArrayList<>();
    public ArrayList<AssessmentItem> assessmentItems = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_viewexamteach, container, false);
        context = getActivity();
        EditText titleEt = view.findViewById(R.id.title_et);
        EditText descriptionEt = view.findViewById(R.id.description_et);
        submitButton = (Button) view.findViewById(R.id.submitdetails);

        classSpinner = (Spinner) view.findViewById(R.id.class_namespin);
        sectionSpinner = (Spinner) view.findViewById(R.id.sectionname);
        subjectSpinner = (Spinner) view.findViewById(R.id.subject_spin);
        termSpinner = (Spinner) view.findViewById(R.id.term_spin);
        assessmentSpinner = (Spinner) view.findViewById(R.id.assessment_spin);

        // Missing keys read as "N/A", and that text is then used as the user id or subdomain.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "N/A");
        subdomain = sharedPreferences.getString("subdomain", "N/A");
        sharedPreferences.getString("academic_session", "N/A");
        sharedPreferences.getString("faculty_id_words", "N/A");
        sharedPreferences.getString("ses_id", "N/A");


        // Checks run in order and stop at the first spinner whose selected item has empty text, so
        // only one toast appears per tap. A spinner with no selection yet counts as empty.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean parentCheck = true;


                // toString() is the item's own text, so an item whose display text is empty fails
                // the check even when it carries an id.
                if (classSpinner.getSelectedItem() == null || classSpinner.getSelectedItem().toString().isEmpty()) {
                    parentCheck = false;
                    Toast.makeText(context, "Select class", Toast.LENGTH_SHORT).show();
                }
                else if (sectionSpinner.getSelectedItem() == null || sectionSpinner.getSelectedItem().toString().isEmpty()) {
                    parentCheck = false;
                    Toast.makeText(context, "Select Section", Toast.LENGTH_SHORT).show();
                } else if (subjectSpinner.getSelectedItem() == null || subjectSpinner.getSelectedItem().toString().isEmpty()) {
                    parentCheck = false;
                    Toast.makeText(context, "Select Subject", Toast.LENGTH_SHORT).show();
                }else if (termSpinner.getSelectedItem() == null || termSpinner.getSelectedItem().toString().isEmpty()) {
                    parentCheck = false;
                    Toast.makeText(context, "Select Term", Toast.LENGTH_SHORT).show();
                }else if (assessmentSpinner.getSelectedItem() == null || assessmentSpinner.getSelectedItem().toString().isEmpty()) {
                    parentCheck = false;
                    Toast.makeText(context, "Select Assessment", Toast.LENGTH_SHORT).show();
                }

                if (parentCheck) {


                    // Any failure here, including a null OnlineExamFragment.instance, is swallowed
                    // so dismiss() still runs.
                    try {
                        // Argument order is user, subdomain, class, section, term, assessment,
                        // subject, with subject last. The ids are those last stored by the
                        // listeners.
                        OnlineExamFragment._instance.loadExams(userId, subdomain,
                         selectedClassId,   selectedSectionId,  selectedTermId, selectedAssessmentId, selectedSubjectId);
                    } catch (Exception e) {
                    }
                    dismiss();
                }


            }
        });


        // The three load methods show no dialog of their own. This one and the one in the section
        // listener are the only dialogs started in this class.
        AppConfig.showProgress(context);

        // Method 1 is Volley's Request.Method.POST.
        FacultyRequest stringRequest = new FacultyRequest(this,
                1, AppConfig.facultyUrl,
                new ClassListListener(ExamTeachBottomSheet.this),
                new ClassErrorIgnorer(ExamTeachBottomSheet.this));
        AppController.getInstance().addToRequestQueue(stringRequest);


        /**
         * On selecting a spinner item
         */
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                selectedClassId = classItems.get(position).id;

                // Each class selection starts a sections request. When its reply sets a new
                // section adapter, the section spinner reports a selection in turn. That is how
                // the chain continues to subjects, terms and assessments without further taps.
                loadSections(classItems.get(position).id);

                parent.getItemAtPosition(position).equals("Select Category");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                selectedSectionId = sectionItems.get(position).id;

                String sectionId = selectedSectionId;
                // The class id is the one stored by the class listener. A section pick is
                // therefore paired with the last class chosen.
                String classId = selectedClassId;
                // ExamListListener2 dismisses this dialog on any reply, before parsing.
                AppConfig.showProgress(context);
                // The reply fills subjectItems and rebinds the subject spinner through
                // ExamListListener2.
                SectionExamRequest stringRequest = new SectionExamRequest(ExamTeachBottomSheet.this,
                        1, AppConfig.examsUrl,
                        new ExamListListener2(ExamTeachBottomSheet.this),
                        new ErrorDismissListener(ExamTeachBottomSheet.this), classId, sectionId);
                AppController.getInstance().addToRequestQueue(stringRequest);

                // Terms do not depend on the section; loadTerms sends only the subdomain. They are
                // still fetched again on every section selection, and the term listener then loads
                // assessments.
                loadTerms();

                parent.getItemAtPosition(position).equals("Select Category");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                selectedSubjectId = subjectItems.get(position).id;

                parent.getItemAtPosition(position).equals("Select Category");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                selectedTermId = termItems.get(position).id;
                // The term id is the only filter sent for assessments.
                loadAssessments(selectedTermId);

                parent.getItemAtPosition(position).equals("Select Category");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        assessmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                selectedAssessmentId = assessmentItems.get(position).assessmentId;

                parent.getItemAtPosition(position).equals("Select Category");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return view;
    }

    /**
     * Replaces termItems with the "term" array. A malformed reply is logged, other failures are
     * ignored, and no progress dialog is involved. With the error flag set, the list is left
     * untouched. With an empty array, the spinner's adapter is not replaced.
     */
    public final void loadTerms() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.termsUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object obj) {

                        String response = (String) obj;
                        Log.i("dashboard_imagee", response);

                        try {
                            JSONObject object = new JSONObject(response);
                            boolean error = object.optBoolean("error");
                            if (!error) {
                                termItems.clear();
                                JSONArray array = object.getJSONArray("term");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.optJSONObject(i);
                                    String id = jsonObject.optString("id");
                                    String categoryName = jsonObject.optString("term");
                                    termItems.add(new TermItem(id, categoryName));

                                }

                                if (termItems.size() > 0) {
                                    ArrayAdapter<TermItem> adapter = new ArrayAdapter<TermItem>(
                                            context, android.R.layout.simple_spinner_dropdown_item, termItems);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    termSpinner.setAdapter(adapter);
                                }

                            }
                        } catch (Exception e) {
                            Log.e("dashboard_imagee", "Failed to parse term list", e);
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
                // AppConfig.subdomain is sent, not the subdomain field read from preferences in
                // onCreateView.
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the sections of classId. On a reply without the error flag, it replaces sectionItems
     * with the "section" array's entries, taking "id" and "section" for each. The adapter is
     * replaced only when the array is non-empty. An empty reply therefore clears sectionItems but
     * leaves the previous adapter in place. A failed request changes nothing.
     */
    public final void loadSections(final String classId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.sectionsUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object obj) {

                        String response = (String) obj;
                        Log.i("dashboard_imagee", response);

                        try {
                            JSONObject object = new JSONObject(response);
                            boolean error = object.optBoolean("error");
                            if (!error) {
                                sectionItems.clear();
                                JSONArray array = object.getJSONArray("section");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.optJSONObject(i);
                                    String id = jsonObject.optString("id");
                                    String categoryName = jsonObject.optString("section");
                                    sectionItems.add(new SectionItem(id, categoryName));

                                }

                                if (sectionItems.size() > 0) {
                                    ArrayAdapter<SectionItem> adapter = new ArrayAdapter<SectionItem>(
                                            context, android.R.layout.simple_spinner_dropdown_item, sectionItems);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    sectionSpinner.setAdapter(adapter);
                                }

                            }
                        } catch (Exception e) {
                            Log.e("dashboard_imagee", "Failed to parse section response", e);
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
                // faculty_id carries the user id from preferences. class_id carries the argument
                // captured when the request was built, not selectedClassId at send time.
                params.put("faculty_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                params.put("class_id", classId);
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Fetches the assessments of termId and rebuilds the assessment spinner from the reply's
     * "assessment" array.
     */
    public final void loadAssessments(final String  termId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.assessmentsUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object obj) {

                        String response = (String) obj;
                        Log.i("dashboard_imagee", response);

                        try {
                            JSONObject object = new JSONObject(response);
                            boolean error = object.optBoolean("error");
                            // Cleared only after a success flag, so an error response keeps
                            // the previous assessments.
                            if (!error) {
                                assessmentItems.clear();
                                JSONArray array = object.getJSONArray("assessment");

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.optJSONObject(i);
                                    String id = jsonObject.optString("term_id");
                                    String assName = jsonObject.optString("assessment");
                                    String assMax = jsonObject.optString("max_marks");
                                    String assId = jsonObject.optString("assessment_id");
                                    // Arguments are built from term_id, assessment, max_marks and
                                    // assessment_id, in that order.
                                    assessmentItems.add(new AssessmentItem(id, assName,
                                            assMax, assId));

                                }

                                ArrayAdapter<AssessmentItem> adapter;
                                // The adapter is set whatever the count, so an empty array leaves
                                // no selection and submit stops at "Select Assessment".
                                if (assessmentItems.size() > 0) {
                                    adapter = new ArrayAdapter<AssessmentItem>(
                                            context, android.R.layout.simple_spinner_dropdown_item,
                                            assessmentItems);
                                } else {
                                    adapter = new ArrayAdapter<AssessmentItem>(
                                            context, android.R.layout.simple_spinner_dropdown_item,
                                            assessmentItems);
                                }

                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                assessmentSpinner.setAdapter(adapter);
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
                params.put("subdomain", AppConfig.subdomain);
                // termId is captured when the request is built, so a later term change does not
                // alter this request's body.
                params.put("term_id", termId);
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(stringRequest);
    }


}
