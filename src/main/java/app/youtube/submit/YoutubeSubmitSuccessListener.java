/*
 * Volley success callback for a submit. It dismisses the shared progress dialog, re-enables the
 * SUBMIT button and logs the body. When the JSON error flag is false or absent, it opens
 * YoutubeActivity and closes this screen.
 */
package app.youtube.submit;

import android.content.Intent;
import android.util.Log;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;
import com.jaldarix.greenappsolution.Teacher.ui.youtube.YoutubeActivity;

import app.school.core.CommonUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class YoutubeSubmitSuccessListener implements Response.Listener {
  public final CreateYoutubelink activity;

  @Override
  public void onResponse(Object response) {
    String responseText = (String) response;
    // The button and dialog are reset first, so they recover even if the JSON parse below throws.
    CommonUtils.progressDialog.dismiss();
    activity.submit.setText("SUBMIT");
    activity.submit.setEnabled(true);
    Log.i("dashboard_imagee", responseText);
    try {

      JSONObject rootObject = new JSONObject(responseText);
      // Only an explicit true error value, or a body that is not valid JSON, keeps the user on the
      // form; a missing key counts as success.
      boolean error = rootObject.optBoolean("error");
      if (!error) {
        Intent intent = new Intent(activity.getApplicationContext(), YoutubeActivity.class);
        activity.startActivity(intent);
        // Finishing here means Back from YoutubeActivity skips this completed form.
        activity.finish();
      }
    } catch (Exception e) {
    }
  }

  public YoutubeSubmitSuccessListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
