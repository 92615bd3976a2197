/*
 * Volley success callback that fills the class spinner of the CreateYoutubelink screen. It
 * dismisses the shared progress dialog and parses the body as JSON. Unless the error flag is true,
 * it turns each entry of the class array into a ClassItem appended to the activity's classList.
 * The spinner gets an adapter only when that list ends up non-empty, and any parse failure is
 * logged and reported with a toast.
 */
package app.youtube.submit;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;
import app.model2.ClassItem;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoutubeClassesLoadListener implements Response.Listener {
  public final CreateYoutubelink activity;

  @Override
  public void onResponse(Object response) {
    String responseText = (String) response;
    // Dismissed before parsing, so the dialog closes even when the body is not valid JSON.
    CommonUtils.progressDialog.dismiss();
    Log.i("dashboard_imagee", responseText);
    try {

      JSONObject rootObject = new JSONObject(responseText);
      // optBoolean returns false when the key is missing, so a body without an error field is
      // handled as a success.
      boolean error = rootObject.optBoolean("error");
      if (!error) {
        // getJSONArray throws if the class key is absent, which sends control to the catch below.
        JSONArray jsonArray = rootObject.getJSONArray("class");
        for (int i = 0; i < jsonArray.length(); i++) {
          // optJSONObject returns null for a non-object entry, and the optString call on it then
          // throws, leaving any items added before it in classList.
          JSONObject jsonObject = jsonArray.optJSONObject(i);
          String classId = jsonObject.optString("id");
          String className = jsonObject.optString("class");
          ClassItem classItem = new ClassItem(classId, className);
          // classList is never cleared here, so each response appends to whatever entries it
          // already holds.
          activity.classList.add(classItem);
        }
        // With an empty array the spinner keeps whatever adapter it had before.
        if (activity.classList.size() > 0) {
          ArrayAdapter<ClassItem> classItemArrayAdapter = new ArrayAdapter<>(activity.context, android.R.layout.simple_spinner_dropdown_item, activity.classList);
          classItemArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          activity.spinner1.setAdapter(classItemArrayAdapter);
        }
      }
    } catch (Exception e) {
      Log.e("dashboard_imagee", "Could not read class list", e);
      Toast.makeText(activity.context, "Unable to load classes", Toast.LENGTH_SHORT).show();
    }
  }

  public YoutubeClassesLoadListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
