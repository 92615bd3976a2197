/*
 * Volley string request with the same fields as YoutubeSubmitRequest, except that section_id is
 * always sent as an empty string instead of the activity's selected section.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class YoutubeSubmitRequestNoSection extends StringRequest {
  public final CreateYoutubelink activity;

  @Override
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    params.put("faculty_id", activity.userId);
    params.put("subdomain", CommonUtils.subdomain);
    params.put("class_id", activity.selectedClassId);
    // The key is sent with an empty value rather than left out, so the server always receives a
    // section_id field.
    params.put("section_id", "");
    params.put("academic_session", activity.sessionId);
    params.put("title", activity.homeworkTitle.getText().toString());
    params.put(
        "links",
        activity.homeworkDetails.getText().toString());
    return params;
  }

  public YoutubeSubmitRequestNoSection(CreateYoutubelink activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }
}
