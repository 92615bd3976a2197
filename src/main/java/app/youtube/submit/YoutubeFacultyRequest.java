package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only faculty_id and subdomain, both read when c() is called rather than at construction.
 */
public class YoutubeFacultyRequest extends i {
  public final CreateYoutubelink activity;

  @Override
  public Map<String, String> c() {
    Map<String, String> params = new HashMap<>();
    params.put("faculty_id", activity.userId);
    params.put("subdomain", CommonUtils.subdomain);
    return params;
  }

  public YoutubeFacultyRequest(CreateYoutubelink activity, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }
}
