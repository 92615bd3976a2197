/*
 * Volley success callback that fills the section spinner of the CreateYoutubelink screen. It
 * parses the body as JSON and, unless the error flag is true, appends a SectionItem to the
 * activity's sectionList for each entry of the section array. The spinner gets an adapter only
 * when the list is non-empty. Unlike the class loader, it leaves the shared progress dialog alone.
 */
package app.youtube.submit;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.model2.SectionItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoutubeSectionsLoadListener implements Response.Listener {
  public final CreateYoutubelink activity;

  @Override
  public void onResponse(Object response) {
    String responseText = (String) response;
    Log.i("dashboard_imagee", responseText);
    try {

      JSONObject rootObject = new JSONObject(responseText);
      // A missing error key reads as false, so such a body is treated as a success.
      boolean error = rootObject.optBoolean("error");
      if (!error) {
        // getJSONArray throws when the section key is absent, which is caught below and reported
        // with a toast.
        JSONArray jsonArray = rootObject.getJSONArray("section");
        for (int i = 0; i < jsonArray.length(); i++) {
          // A non-object entry yields null, and the next optString call throws, stopping the loop
          // with earlier items already added.
          JSONObject jsonObject = jsonArray.optJSONObject(i);
          String sectionId = jsonObject.optString("id");
          String sectionName = jsonObject.optString("section");
          SectionItem sectionItem = new SectionItem(sectionId, sectionName);
          // sectionList is not cleared before this loop, so repeated responses append to the
          // existing entries.
          activity.sectionList.add(sectionItem);
        }
        // An empty array leaves spinner2 with its previous adapter.
        if (activity.sectionList.size() > 0) {
          ArrayAdapter<SectionItem> sectionItemArrayAdapter = new ArrayAdapter<>(activity.context, android.R.layout.simple_spinner_dropdown_item, activity.sectionList);
          sectionItemArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          activity.spinner2.setAdapter(sectionItemArrayAdapter);
        }
      }
    } catch (Exception e) {
      Log.e("dashboard_imagee", "Could not read section list", e);
      Toast.makeText(activity.context, "Unable to load sections", Toast.LENGTH_SHORT).show();
    }
  }

  public YoutubeSectionsLoadListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
