/*
 * Parses the teacher list response, appends each teacher to the activity's list, and attaches a
 * vertical adapter to its RecyclerView when the list holds anything.
 */
package app.homework.teacher;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;

import com.android.volley.Response;
import app.teacher.list.TeacherListAdapter;
import app.teacher.model.TeacherItem;
import app.rating.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherListResponseListener implements Response.Listener {
    public final TeacherlistActivity activity;

    public TeacherListResponseListener(TeacherlistActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        // Dismissed before parsing so the loading dialog closes even when the body is malformed.
        AppConfig.loadingDialog.dismiss();

        JSONObject jsonObj = null;
        try {
            Log.i("Response", response);

            jsonObj = new JSONObject(response);
            // optBoolean yields false when the key is missing, so a response without an error flag
            // is read as success.
            boolean error = jsonObj.optBoolean("error");
            if (!error) {
                JSONArray teachers = jsonObj.getJSONArray("teacherlist");

                // looping through all teachers
                for (int i = 0; i < teachers.length(); i++) {
                // A non-object entry gives null here, and the optString call then throws into the
                // catch, leaving teachers added before it in the list.
                JSONObject teacher = teachers.optJSONObject(i);

                    String id = teacher.optString("id");
                    String username = teacher.optString("username");

                    String name = teacher.optString("name");

                    // Items are appended and not cleared here, so a second response adds to those
                    // already held.
                    activity.teacherList.add(new TeacherItem(id, username, name));

                }

            }
            // Also reached when error is true; an empty list leaves the RecyclerView without a new
            // adapter.
            if(activity.teacherList.size()>0){
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.context));

                activity.recyclerView.setAdapter(new TeacherListAdapter(activity.context,activity.teacherList));
            }


        } catch (final Exception e) {
            // a malformed response is logged and reported to the user
            Log.e("Response", "Could not parse teacher list", e);
            Toast.makeText(activity.context, "Could not load teacher list", Toast.LENGTH_SHORT).show();
        }
    }
}
