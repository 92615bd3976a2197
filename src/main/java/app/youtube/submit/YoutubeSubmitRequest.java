package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the full link form: faculty, subdomain, class, section, session, title and links.
 */
public class YoutubeSubmitRequest extends i {
  public final CreateYoutubelink activity;

  /**
   * Values are read from the activity on each call, so edits made after construction are sent.
   */
  @Override
  public Map<String, String> c() {
    Map<String, String> params = new HashMap<>();
    params.put("faculty_id", activity.userId);
    params.put("subdomain", CommonUtils.subdomain);
    params.put("class_id", activity.selectedClassId);
    params.put("section_id", activity.selectedSectionId);
    params.put("academic_session", activity.sessionId);
    params.put("title", activity.homeworkTitle.getText().toString());
    params.put(
       "links",
       activity.homeworkDetails.getText().toString());
    return params;
  }

  public YoutubeSubmitRequest(CreateYoutubelink activity, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }
}
