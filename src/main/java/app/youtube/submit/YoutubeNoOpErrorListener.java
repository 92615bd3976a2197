package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import f.a.b.o_2;
import f.a.b.s;

public class YoutubeNoOpErrorListener implements o_2.a_2 {
  /**
   * Request errors are ignored; nothing on screen changes.
   */
  @Override
  public void a(s error) {
  }

  public YoutubeNoOpErrorListener(CreateYoutubelink activity) {
  }
}
