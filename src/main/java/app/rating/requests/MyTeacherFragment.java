/*
 * Shows the logged-in student's teachers in a RecyclerView, fetched from a server. onViewCreated
 * reads the student id and subdomain from shared preferences, then loadTeachers posts them with
 * Volley to AppConfig.teacherListUrl. The teachers array in the response is appended to three
 * parallel lists, which back a new TeacherAdapter. Pull-to-refresh clears those lists before
 * reloading, and an empty result shows the no-record view instead. AppConfig's shared progress
 * dialog is shown before each request and dismissed in both the success and the error callback.
 */
package app.rating.requests;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyTeacherFragment extends Fragment {


    public RecyclerView teacherList;
    public SwipeRefreshLayout refreshLayout;
    public TextView  noRecordView;

    public String studentId,subdomain;

    public  Context context;

    /**
     * Parallel lists, where index i describes one teacher. They build up across loads and only the
     * refresh listener clears them.
     */
    public ArrayList<String> teacherNames = new ArrayList();
    public ArrayList<String> teacherPhotos= new ArrayList();
    public ArrayList<String> teacherSubjects=new ArrayList();

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public MyTeacherFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_teacher, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        teacherList = (RecyclerView) view.findViewById(R.id.myteacher_recycler);

        noRecordView = (TextView) view.findViewById(R.id.norecordfound);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);

        // Kept for the progress dialog and the toasts shown by the Volley callbacks.
        context =  getActivity();

        SharedPreferences settings = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        // Missing keys fall back to "N/A", and that text is then sent as the request parameter.
        studentId = settings.getString("user_id", "N/A");
        subdomain = settings.getString("subdomain", "N/A");


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);

                // Clearing first matters because the response handler appends to these lists;
                // without it, a refresh would show every teacher twice.
                teacherNames.clear();
                teacherSubjects.clear();
                teacherPhotos.clear();
                loadTeachers();
            }
        });

        // The first load runs here without clearing, because the lists start empty.
        loadTeachers();
    }

    public final void loadTeachers(){

        // Pairs with the dismiss calls on AppConfig.progressDialog in both callbacks below.
        AppConfig.showProgress(context);

        // The raw Response.Listener delivers an Object, which is cast to String because
        // StringRequest returns the body as text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.teacherListUrl, new Response.Listener() {




            @Override
            public void onResponse(Object result) {
                String response = (String) result;

                AppConfig.progressDialog.dismiss();

               try {
                    // Any exception from stopping the refresh spinner is ignored, so the response
                    // is still parsed.
                    refreshLayout.setRefreshing(false);
                }catch (Exception e){}

                try {
                    Log.i("Response", response);

                    // optBoolean returns false when "error" is missing, so such a body counts as
                    // success. A missing "teachers" array throws a JSONException and ends at the
                    // toast below.
                    JSONObject job = new JSONObject(response);
                    // Parsing json
                    if (!job.optBoolean("error")) {
                        //now looping through all the elements of the json array
                        JSONArray teachers = job.getJSONArray("teachers");
                        for (int i = 0; i < teachers.length(); i++) {
                            //getting the json object of the particular index inside the array
                            JSONObject teacher = teachers.optJSONObject(i);

                            // Storing each json item in variable
                            String teacherName = teacher.optString("name");
                            // optString returns "" for a missing key, and a JSON null becomes the
                            // text "null", which TeacherAdapter treats as no photo.
                            String teacherPhoto = teacher.optString("photo");
                            String subjectName = teacher.optString("subject_name");


                            teacherNames.add(teacherName);
                            teacherPhotos.add(teacherPhoto);
                            teacherSubjects.add(subjectName);

                        }
                    }

                    // Checking whether any teacher was found
                    if (teacherNames.size() > 0) {
                        noRecordView.setVisibility(View.GONE);

                        // A new layout manager and adapter are attached after every load that has
                        // entries, replacing any earlier ones.
                        teacherList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        TeacherAdapter adapter = new TeacherAdapter( teacherNames, teacherPhotos, teacherSubjects);
                        teacherList.setAdapter(adapter);

                    } else {
                        // Reached when the lists are still empty after this response, for example
                        // when "error" is true after a refresh has cleared them.
                        noRecordView.setVisibility(View.VISIBLE);
                    }

                }
                catch(Exception e){
                    // Any parse or view error ends here, and entries added before the failure stay
                    // in the lists.
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }}
        },  new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed here too, so a failed request does not leave the dialog on screen.
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                }catch (Exception e){}
                // The fragment may already be detached when the error arrives; getActivity is then
                // null, so the toast is skipped.
                if (getActivity() == null)
                    return;
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public Map<String, String> getParams()
            {
                // Volley calls getParams to form-encode the POST body, sending the values read in
                // onViewCreated.
                Map < String, String > params = new HashMap < > ();
                params.put("student_id", studentId);
                params.put("subdomain", subdomain);
                return params;
            }};

        /// For Volley API
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

}
