package app.pushnotification.tasks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.model2.SectionItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the section spinner from a JSON reply holding a "section" array of objects with "id" and
 * "section" fields.
 */
public class SectionListListener implements Response.Listener {

    public final PushnotificationActivity activity;


    public SectionListListener(PushnotificationActivity activity) {
        super();
        this.activity= activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        Log.i("dashboard_imagee", responseString);
        try {

            JSONObject jsonObject = new JSONObject(responseString);

            if (!jsonObject.optBoolean("error")) {
                JSONArray jsonArray = jsonObject.getJSONArray("section");

                // Items are appended to activity.sectionList, which is not cleared here. A parse
                // failure ends the loop, keeps the items added so far, and the exception is
                // logged and reported to the user.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.optJSONObject(i);
                    String id = object.optString("id");
                    String section = object.optString("section");

                    activity.sectionList.add(new SectionItem(id, section));


                }

                // With an empty array no adapter is set, so the spinner keeps whatever it showed
                // before.
                if (activity.sectionList.size()>0) {
                    ArrayAdapter<SectionItem> dataAdapter = new ArrayAdapter<SectionItem>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.sectionList);
                    // Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // attaching data adapter to spinner
                    activity.sectionSpinner.setAdapter(dataAdapter);
                }

            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read section list", e);
            Toast.makeText(activity.context, "Could not load sections", Toast.LENGTH_SHORT).show();
        }
    }


}
