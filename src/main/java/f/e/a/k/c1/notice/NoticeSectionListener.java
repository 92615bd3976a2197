/*
 * Fills NoticeteacherActivity's section spinner from a reply holding a "section" array. It appends
 * one SectionItem per element to the activity's sections list and binds the list to sectionSpinner
 * when it is non-empty. It does not dismiss AppConfig.progressDialog.
 */
package f.e.a.k.c1.notice;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.model2.SectionItem;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeSectionListener implements Response.Listener {
    public final NoticeteacherActivity activity;

    public NoticeSectionListener(NoticeteacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString=(String) response;
        Log.i("dashboard_imagee",responseString);

        try {
            // A malformed body or a missing "section" array is logged, leaving the spinner
            // unchanged.
            JSONObject jsonObject=new JSONObject(responseString);
            // optBoolean returns false for an absent "error", so such bodies are processed as
            // successes.
            boolean error=jsonObject.optBoolean("error");
            if(!error)
            {
                JSONArray jsonArray=jsonObject.getJSONArray("section");

                for(int i=0;i<jsonArray.length();++i)
                {
                    JSONObject object=jsonArray.optJSONObject(i);
                    // The element's "id" is passed first and its "section" second; sections is not
                    // cleared here, so repeated replies accumulate.
                    String section=object.optString("id");
                    String id=object.optString("section");
                    activity.sections.add(new SectionItem(section,id));

                }
                // An empty result leaves sectionSpinner's adapter unchanged.
                if(activity.sections.size()>0)
                {

                    ArrayAdapter<SectionItem> adapter = new ArrayAdapter<SectionItem>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.sections);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.sectionSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse section response", e);
        }
    }
}
