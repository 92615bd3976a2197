/*
 * Volley error listener whose callback is empty, so a failed request changes nothing on screen.
 * The activity passed in is not stored.
 */
package app.youtube.submit;

import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class YoutubeNoOpErrorListener implements Response.ErrorListener {
  @Override
  public void onErrorResponse(VolleyError error) {
  }

  public YoutubeNoOpErrorListener(CreateYoutubelink activity) {
  }
}
