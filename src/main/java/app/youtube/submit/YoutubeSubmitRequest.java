/*
 * Volley string request whose body is built from the activity's state when parameters are
 * requested. It sends the teacher id, subdomain, selected class and section, session, and the
 * texts of the title and details fields.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class YoutubeSubmitRequest extends StringRequest {
  public final CreateYoutubelink activity;

  @Override
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("faculty_id", activity.userId);
    params.put("subdomain", CommonUtils.subdomain);
    params.put("class_id", activity.selectedClassId);
    params.put("section_id", activity.selectedSectionId);
    params.put("academic_session", activity.sessionId);
    // Field texts are read when Volley asks for parameters, not at construction, so any edits made
    // before the request is actually sent are included.
    params.put("title", activity.homeworkTitle.getText().toString());
    // The homeworkDetails field's text is sent under the key links.
    params.put(
       "links",
       activity.homeworkDetails.getText().toString());
    return params;
  }

  public YoutubeSubmitRequest(CreateYoutubelink activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }
}
