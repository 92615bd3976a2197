/*
 * Volley success callback for a submit. It dismisses the shared progress dialog, restores the
 * submit button and logs the body. If the JSON error flag is not true, it opens YoutubeActivity
 * and finishes this screen.
 */
package app.youtube.submit;

import android.content.Intent;
import android.util.Log;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;
import com.jaldarix.greenappsolution.Teacher.ui.youtube.YoutubeActivity;

import app.school.core.CommonUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class YoutubeSubmitSuccessHandler implements Response.Listener {
  public final CreateYoutubelink activity;

  @Override
  public void onResponse(Object response) {
    String responseText = (String) response;
    // Dialog and button are reset before parsing, so they recover even when the body cannot be
    // parsed.
    CommonUtils.progressDialog.dismiss();
    activity.submit.setText("SUBMIT");
    activity.submit.setEnabled(true);
    Log.i("dashboard_imagee", responseText);
    try {

      JSONObject rootObject = new JSONObject(responseText);
      // optBoolean yields false for a missing key, so only an explicit true error flag, or a body
      // that fails to parse, keeps the user on this form.
      boolean error = rootObject.optBoolean("error");
      if (!error) {
        Intent intent = new Intent(activity.getApplicationContext(), YoutubeActivity.class);
        activity.startActivity(intent);
        // finish removes this form from the back stack, so pressing Back in YoutubeActivity does
        // not return to it.
        activity.finish();
      }
    } catch (Exception e) {
    }
  }

  public YoutubeSubmitSuccessHandler(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
