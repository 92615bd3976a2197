/*
 * Fills the section spinner of the Create_homework screen from a JSON reply. Each entry of the
 * "section" array becomes a SectionItem appended to the activity's sectionItems. The spinner gets
 * a dropdown adapter over that list when it is non-empty. Parse failures are only logged, and this
 * callback does not dismiss the progress dialog.
 */
package app.teacher.homework;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.SectionItem;

public class SectionListResponseListener implements Response.Listener {

    public final Create_homework activity;

    public SectionListResponseListener(Create_homework activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        String id;
        String section;
        Log.i("dashboard_imagee", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean is_error = jsonObject.optBoolean("error");
            // A missing "error" key reads as false, so the array is still looked up. If "section"
            // is absent, getJSONArray throws and the catch logs it.
            if (!is_error) {
                JSONArray stu = jsonObject.getJSONArray("section");
                for (int j = 0; j < stu.length(); j++) {
                    JSONObject total = stu.optJSONObject(j);
                    id = total.optString("id");
                    section = total.optString("section");
                    activity.sectionItems.add(new SectionItem(id,section));
                }
                if(activity.sectionItems.size()>0){
                    ArrayAdapter<SectionItem> dataAdapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_dropdown_item, activity.sectionItems);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.sectionSpinner.setAdapter(dataAdapter);
                }
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read section list", e);
        }

    }
}
