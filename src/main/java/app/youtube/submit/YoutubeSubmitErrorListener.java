/*
 * Error listener that returns the form to its ready state after a failed submit: the button shows
 * SUBMIT and is enabled again, and the shared progress dialog in CommonUtils is dismissed.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class YoutubeSubmitErrorListener implements Response.ErrorListener {
  public final CreateYoutubelink activity;

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.submit.setText("SUBMIT");
    activity.submit.setEnabled(true);
    CommonUtils.progressDialog.dismiss();
  }

  public YoutubeSubmitErrorListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
