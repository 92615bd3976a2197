/*
 * Parses the section-list reply for Reportcard_teacher into SectionItem entries, appends them to
 * activity.sections and binds that list to the section spinner. Unlike the class-list listener, it
 * never touches the shared progress dialog, so a dialog left open by another request stays open.
 */
package app.teacher.reportcard.network;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.SectionItem;

import com.android.volley.Response;

public class SectionListResponseListener implements Response.Listener {
    public final Reportcard_teacher activity;

    public SectionListResponseListener(Reportcard_teacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        Log.i("dashboard_imagee", res);
        try {
            JSONObject json = new JSONObject(res);
            // A missing "error" key counts as success. A true value skips all work and shows no
            // message.
            if (!json.optBoolean("error")) {
                JSONArray jsonArray = json.getJSONArray("section");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element yields null here and the next call throws. The catch
                    // logs it, and no adapter is set for that reply.
                    JSONObject object = jsonArray.optJSONObject(i);
                    String id = object.optString("id");
                    String name = object.optString("section");
                    activity.sections.add(new SectionItem(id, name));
                }
                // The adapter is created only when at least one section is held. Entries from
                // earlier replies remain in the list beside the new ones.
                if (activity.sections.size() > 0) {
                    ArrayAdapter<SectionItem> adapter = new ArrayAdapter<>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.sections);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.sectionSpinner.setAdapter(adapter);
                }
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read section list", e);
        }
    }
}
