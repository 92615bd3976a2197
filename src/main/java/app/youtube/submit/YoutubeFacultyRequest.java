/*
 * Volley string request that identifies the teacher and school. The caller supplies the HTTP
 * method, URL and both callbacks, which are passed straight to StringRequest.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import app.school.core.CommonUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends only faculty_id and subdomain, both read when getParams() is called rather than at construction.
 */
public class YoutubeFacultyRequest extends StringRequest {
  public final CreateYoutubelink activity;

  @Override
  public Map<String, String> getParams() {
    // Volley reads these parameters only for requests that carry a body, such as POST; with GET
    // the map is not sent.
    Map<String, String> params = new HashMap<>();
    params.put("faculty_id", activity.userId);
    params.put("subdomain", CommonUtils.subdomain);
    return params;
  }

  public YoutubeFacultyRequest(CreateYoutubelink activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.activity = activity;
  }
}
