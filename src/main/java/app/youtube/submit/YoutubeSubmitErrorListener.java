package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import f.a.b.o_2;
import f.a.b.s;

public class YoutubeSubmitErrorListener implements o_2.a_2 {
  public final CreateYoutubelink activity;

  /**
   * On any request error, re-enables the submit button and closes the progress dialog; no message
   * is shown.
   */
  @Override
  public void a(s error) {
    activity.submit.setText("SUBMIT");
    activity.submit.setEnabled(true);
    CommonUtils.progressDialog.dismiss();
  }

  public YoutubeSubmitErrorListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
