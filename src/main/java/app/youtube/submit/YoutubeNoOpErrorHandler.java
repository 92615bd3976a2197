package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import f.a.b.o_2;
import f.a.b.s;

public class YoutubeNoOpErrorHandler implements o_2.a_2 {
  /**
   * Ignores the error; the screen is left exactly as it was.
   */
  @Override
  public void a(s error) {
  }

  public YoutubeNoOpErrorHandler(CreateYoutubelink activity) {
  }
}
