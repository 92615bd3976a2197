package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import f.a.b.o_2;
import f.a.b.s;

public class YoutubeSubmitButtonResetListener implements o_2.a_2 {
  public final CreateYoutubelink activity;

  /**
   * Re-enables the submit button only; the progress dialog is not dismissed here.
   */
  @Override
  public void a(s error) {
    activity.submit.setText("SUBMIT");
    activity.submit.setEnabled(true);
  }

  public YoutubeSubmitButtonResetListener(CreateYoutubelink activity) {
    this.activity = activity;
  }
}
