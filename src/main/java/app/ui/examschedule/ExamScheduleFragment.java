/*
 * Fetches the signed-in user's exam schedule with a Volley POST and shows it in a one-column list,
 * or shows a no-record view when nothing can be listed. onCreateView reads user_id from the
 * Regiter_id preferences. It then reuses examList if it already holds rows from an earlier fetch
 * in this fragment instance, and calls fetchExamSchedules otherwise. That method shows a progress
 * dialog and sends user_id and the subdomain as form parameters. Its listener parses the JSON exam
 * array into examList and attaches an adapter, while the error listener closes the dialog and
 * picks a toast message from the Volley error type.
 */
package app.ui.examschedule;

import android.content.Context;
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

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.school.adapters.ExamScheduleAdapter2;
import app.model.ExamSchedule;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamScheduleFragment extends Fragment {
    public ExamScheduleAdapter2 adapter;
    public ArrayList<ExamSchedule> examList = new ArrayList<>();
    public RecyclerView recyclerView;
    public String userId;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examschedulestudent, container, false);
        emptyView = view.findViewById(R.id.norecordfound);
        this.recyclerView = view.findViewById(R.id.examschedule_student);
        // When no user_id is stored, the literal string N/A is what gets sent as the user_id
        // parameter.
        this.userId = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).getString("user_id", "N/A");

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        // examList is a field, so rows survive a recreated view while this fragment instance
        // lives, and a non-empty list skips the network call.
        if (examList != null && examList.size() > 0) {
            adapter = new ExamScheduleAdapter2(getActivity(), R.layout.examschedulestudent_ui, examList);
            recyclerView.setAdapter(new ExamScheduleAdapter2(getActivity(), examList));
            adapter.notifyDataSetChanged();
        } else {
            fetchExamSchedules();
        }
        return view;
    }

    public final void fetchExamSchedules() {
        // AppConfig.progressDialog is static shared state, and both the success and error
        // listeners must dismiss it.
        AppConfig.showProgress(getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        // StringRequest delivers the body as a String, so the raw listener's
                        // Object parameter is cast.
                        String response = (String) result;
                        Log.i("mydetail", response);
                        AppConfig.progressDialog.dismiss();


                        // A malformed body, or any item missing one of the ten keys, throws into
                        // the catch, which logs it, discards entries parsed before the failure
                        // and shows the empty view.
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // optBoolean returns false when the error key is missing or not a
                            // boolean, so a body without it is handled as success.
                            boolean error = jsonObj.optBoolean("error");
                            if (!error) {

                                // getJSONArray throws when exam is missing or not an array, which
                                // sends control to the catch.
                                JSONArray arr = jsonObj.getJSONArray("exam");
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject obj = arr.getJSONObject(i);
                                    // getString also accepts numeric values and returns their
                                    // text, so an id sent as 7 is stored as "7".
                                    String id = obj.getString("id");
                                    String class_id = obj.getString("class_id");
                                    String section_id = obj.getString("section_id");
                                    String start_time = obj.getString("start_time");
                                    String end_time = obj.getString("end_time");
                                    String period = obj.getString("period");
                                    String date = obj.getString("date");
                                    String day_exam = obj.getString("day_exam");
                                    String subject = obj.getString("subject");
                                    String created = obj.getString("created");
                                    // Rows are appended without clearing first, which relies on
                                    // examList being empty whenever a fetch starts, as
                                    // onCreateView ensures.
                                    examList.add(new ExamSchedule(id, class_id, section_id, start_time, end_time, period, date, day_exam, subject, created));

                                }
                                // An empty array such as {"error":false,"exam":[]} leaves the list
                                // empty and takes the else branch to the no-record view.
                                if (examList.size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    adapter = new ExamScheduleAdapter2(getActivity(), R.layout.examschedulestudent_ui, examList);
                                    recyclerView.setAdapter(new ExamScheduleAdapter2(getActivity(), examList));
                                    adapter.notifyDataSetChanged();
                                }
                                else
                                // no result found
                                {
                                    emptyView.setVisibility(View.VISIBLE);

                                }
                            } else {
                                // An error value of true shows the no-record view and leaves
                                // examList untouched.
                                emptyView.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            Log.e("mydetail", "Could not parse exam schedule", e);
                            examList.clear();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissing before the null check closes the dialog even when the fragment is no
                // longer attached.
                AppConfig.progressDialog.dismiss();
                // getActivity returns null once the fragment is detached, and each toast below
                // needs that context.
                if (getActivity() == null) {
                    return;
                }
                // Three of these types show a connection message and TimeoutError shows a timeout message.
                // ServerError shows a server message; any other type shows nothing beyond closing the dialog.
                if (error instanceof NetworkError) {

                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();


                } else if (error instanceof ServerError) {
                    Toast.makeText(getActivity(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof TimeoutError) {

                    Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();

                }

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", userId);
                params.put("subdomain", AppConfig.subdomain);

                return params;
            }

        };
        // The request runs asynchronously on the app-wide queue, and Volley calls the listeners
        // above later on the main thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
