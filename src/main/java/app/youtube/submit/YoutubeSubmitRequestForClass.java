/*
 * Volley string request that sends faculty_id and subdomain together with a class id supplied by
 * the caller.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class YoutubeSubmitRequestForClass extends StringRequest {
  public final CreateYoutubelink activity;
  /**
   * Captured once at construction, so a later change to the activity's selected class does not
   * alter a request that is already built.
   */
  public final String classId;

  @Override
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("faculty_id", activity.userId);
    params.put("subdomain", CommonUtils.subdomain);
    params.put("class_id", classId);
    return params;
  }

  public YoutubeSubmitRequestForClass(CreateYoutubelink activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String classId) {
    super(method, url, listener, errorListener);
    this.activity = activity;
    this.classId = classId;
  }
}
