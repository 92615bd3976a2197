/*
 * Volley error listener that puts the submit button back to its SUBMIT label and enables it again
 * so the user can retry. It does not dismiss the progress dialog.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class YoutubeSubmitButtonResetListener implements Response.ErrorListener {
  public final CreateYoutubelink activity;

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.submit.setText("SUBMIT");
    activity.submit.setEnabled(true);
  }

  public YoutubeSubmitButtonResetListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
