/*
 * Turns the class reply for NoticeteacherActivity into spinner entries. It dismisses the shared
 * progress dialog and appends one ClassItem per element of the "class" array to the activity's
 * classes list. When that list is non-empty, it binds it to classSpinner through an ArrayAdapter.
 * The activity's context, classes and classSpinner must be set before the reply arrives.
 */
package f.e.a.k.c1.notice;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model2.ClassItem;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeClassListener implements Response.Listener {
    public final NoticeteacherActivity activity;

    public NoticeClassListener(NoticeteacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString=(String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee",responseString);

        try {
            // Parse errors are logged and leave the spinner as it was. A missing "error" key
            // counts as success.
            JSONObject jsonObject=new JSONObject(responseString);
            boolean error=jsonObject.optBoolean("error");
            if(!error)
            {
                // classes is not cleared, so a second successful reply appends after the first
                // one's entries.
                JSONArray jsonArray=jsonObject.getJSONArray("class");

                for(int i=0;i<jsonArray.length();++i)
                {
                    JSONObject object=jsonArray.optJSONObject(i);
                    // The "id" value is the first ClassItem argument and the "class" value the
                    // second.
                    String section=object.optString("id");
                    String id=object.optString("class");
                    activity.classes.add(new ClassItem(section,id));

                }
                // With nothing in classes, the spinner keeps its previous adapter.
                if(activity.classes.size()>0)
                {

                    ArrayAdapter<ClassItem> adapter = new ArrayAdapter<ClassItem>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.classes);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse class response", e);
        }
    }
}
