/*
 * Handles the section-list reply for UpdateExamFragment. It appends one SectionItem per entry of
 * the "section" array to the fragment's sections list. It binds that list to the fragment's
 * section spinner when the list holds at least one item. Unlike the class and subject listeners,
 * it does not touch the shared progress dialog.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.model2.SectionItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SectionListListener implements Response.Listener {
    public final UpdateExamFragment host;

    public SectionListListener(UpdateExamFragment fragment) {
        host = fragment;
    }

    @Override
    public void onResponse(Object obj) {

        String response = (String) obj;

        Log.i("dashboard_imagee", response);

        try {
            JSONObject object = new JSONObject(response);
            boolean error = object.optBoolean("error");
            // A missing or non-boolean "error" key reads as false. A missing "section" array
            // throws and is logged.
            if (!error) {
                JSONArray array = object.getJSONArray("section");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    String id = jsonObject.optString("id");
                    String sectionName = jsonObject.optString("section");
                    // The list is not cleared first, so sections from an earlier reply stay ahead
                    // of the new ones.
                    host.sections.add(new SectionItem(id, sectionName ));

                }

                // With no items the spinner keeps its current adapter.
                if(host.sections.size() >0 ){
                    ArrayAdapter<SectionItem> adapter = new ArrayAdapter<SectionItem>(
                            host.context, android.R.layout.simple_spinner_dropdown_item, host.sections);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    host.sectionSpinner.setAdapter(adapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse section response", e);
        }
    }
}
