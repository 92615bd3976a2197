/*
 * Shows the syllabus list for the student's class and section, fetching it from the server when
 * the fragment holds no rows yet. onCreateView reads the class and section ids from the
 * "Regiter_id" preferences into fields, sets a one-column layout, and then either reattaches the
 * rows already kept on the fragment or calls loadSyllabus. loadSyllabus shows the shared progress
 * dialog, posts a Volley request whose getParams reads those fields, and its callbacks dismiss the
 * dialog, append parsed rows to items and attach an ExamScheduleAdapter or show the empty-record
 * text. The ids must be set before loadSyllabus runs, since getParams reads them when Volley
 * builds the body.
 */
package app.ui.syllabus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SyllabusItem;
import app.CommonUtils;
import app.school.adapters.ExamScheduleAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyllabusFragment extends Fragment {
    public TextView noRecordText;
    public ArrayList<SyllabusItem> items = new ArrayList<>();
    public ExamScheduleAdapter adapter;
    public RecyclerView scheduleRecycler;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_syllabustudent, container, false);
        noRecordText = (TextView) root.findViewById(R.id.norecordfound);
        scheduleRecycler = (RecyclerView) root.findViewById(R.id.examschedule_student);
        SharedPreferences pre = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String student_id = pre.getString("user_id", "N/A");
        // A missing key falls back to the literal "N/A", and that text is then posted as the class
        // or section value.
        classId = pre.getString("class_id", "N/A");
        sectionId = pre.getString("sections_id", "N/A");

        int numberOfColumns = 1;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
        scheduleRecycler.setLayoutManager(layoutManager);
        // items is a field, so rows loaded earlier survive view recreation while the fragment
        // instance lives; only an empty list triggers a new request.
        if(items!=null && items.size()>0){
            adapter = new ExamScheduleAdapter (getActivity(), R.layout.examschedulestudent_ui, items);
            scheduleRecycler.setAdapter(new ExamScheduleAdapter (getActivity(), items));
            adapter.notifyDataSetChanged();
        } else { loadSyllabus();}

        return root;}

    /**
     * Set in onCreateView and read by getParams; each holds "N/A" when the preferences lack its
     * key.
     */
    public String classId,sectionId;
    public final void loadSyllabus() {
        // The dialog is kept in a static field of CommonUtils, and both callbacks close it through
        // that same field.
        CommonUtils.showProgress(getActivity());
        StringRequest apiString = new StringRequest(Request.Method.POST, CommonUtils.syllabusUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String stringResponse = (String) response;
                        Log.i("mydetail",stringResponse);
                        CommonUtils.progressDialog.dismiss();
                        // The check comes after the dismissal, so a reply that arrives once the
                        // fragment has left its activity still closes the dialog but touches no
                        // views.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(stringResponse);
                            // optBoolean gives false when "error" is absent, so a reply without
                            // that key is treated as a success and parsed.
                            boolean error = json.optBoolean("error");
                            if (!error) {
                                // getJSONArray and getString throw if "syllabus" or any field is
                                // missing. The catch then stops parsing, keeping the rows
                                // added so far but setting no adapter, and shows the empty text.
                                JSONArray jArray = json.getJSONArray("syllabus");
                                // Example: a reply whose "syllabus" array holds two objects adds
                                // two SyllabusItem rows in array order, each built from topic,
                                // topic_detail, id, terms, subject and assessment in that order.
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject object = jArray.getJSONObject(i);

                                    String topic = object.getString("topic");
                                    String detail = object.getString("topic_detail");
                                    String id = object.getString("id");
                                    String terms = object.getString("terms");
                                    String subject_name = object.getString("subject");
                                    String assessment_status = object.getString("assessment");

                                    // Rows are appended to the existing list; onCreateView calls
                                    // loadSyllabus only when items is empty, so from there the
                                    // list holds just this reply's rows.
                                    items.add(new SyllabusItem(topic, detail, id, terms, subject_name, assessment_status));
                        }
                        // An empty "syllabus" array skips the loop and lands in the else branch,
                        // which shows the empty-record text.
                        if (items.size()>0){
                            noRecordText.setVisibility(View.GONE);
                            adapter = new ExamScheduleAdapter(getActivity(), R.layout.syllabusstudent_ui, items);
                            scheduleRecycler.setAdapter(new ExamScheduleAdapter(getActivity(), items));
                            adapter.notifyDataSetChanged();

                        } else {
                            noRecordText.setVisibility(View.VISIBLE);
                        }} else {
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                        }catch (Exception e)
                        {   Log.e("mydetail", "Could not read syllabus reply", e);
                            noRecordText.setVisibility(View.VISIBLE); }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissal runs before the activity check, so the spinner closes even
                        // when the fragment is no longer attached.
                        CommonUtils.progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // The first matching instanceof branch wins. A type not listed closes the
                        // dialog without a message.
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getActivity(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NoConnectionError) {
                            Toast.makeText(getActivity()," Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
                        } else if (error instanceof TimeoutError) {
                            Toast.makeText(getActivity(),"Connection TimeOut! Please check your internet connection.",Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the POST body and form-encodes these three
                // pairs from the fields set in onCreateView and the shared subdomain.
                params.put("class",classId);
                params.put("section", sectionId);
                params.put("subdomain", CommonUtils.subdomain);
                return params;
            }
        };

        // The request joins the app-wide queue held by AppController; Volley delivers both
        // callbacks on the main thread, which lets them update views directly.
        AppController.getInstance().addToRequestQueue(apiString);

    }
}
