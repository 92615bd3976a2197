/*
 * Volley error listener that ignores every error. It accepts the activity but keeps no reference,
 * so a failed request causes no visible change.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class YoutubeNoOpErrorHandler implements Response.ErrorListener {
  @Override
  public void onErrorResponse(VolleyError error) {
  }

  public YoutubeNoOpErrorHandler(CreateYoutubelink activity) {
  }
}
