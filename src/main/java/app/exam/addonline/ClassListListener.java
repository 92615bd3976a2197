/*
 * Turns the class-list reply for ExamTeachBottomSheet into spinner entries. It dismisses the
 * shared progress dialog, parses the JSON, refills the sheet's classItems and binds them to
 * classSpinner. It writes straight into the sheet's public fields, so context, classItems and
 * classSpinner must exist before the reply arrives.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model2.ClassItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassListListener implements Response.Listener {
    public final ExamTeachBottomSheet activity;
    public ClassListListener(ExamTeachBottomSheet activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString=(String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee",responseString);

        try {
            JSONObject jsonObject=new JSONObject(responseString);
            // optBoolean gives false when "error" is absent, so such a body counts as success.
            boolean error=jsonObject.optBoolean("error");
            if(!error)
            {
                // Replaces any previously loaded classes
                activity.classItems.clear();
                // A missing "class" array throws here and lands in the catch, with classItems
                // already emptied.
                JSONArray jsonArray=jsonObject.getJSONArray("class");

                for(int i=0;i<jsonArray.length();++i)
                {
                    JSONObject object=jsonArray.optJSONObject(i);
                    String section=object.optString("id");
                    String id=object.optString("class");
                    activity.classItems.add(new ClassItem(section,id));

                }
                // An empty array leaves the spinner with its previous adapter.
                if(activity.classItems.size()>0)
                {
                    ArrayAdapter<ClassItem> adapter = new ArrayAdapter<ClassItem>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.classItems);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse class list", e);
        }
    }
}
