/*
 * Volley string request whose only form parameters are the faculty's userId and the app-wide
 * subdomain. The caller supplies the method, the URL and the listeners, and the fragment is kept
 * so that userId is read only when Volley asks for the parameters.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class FacultyExamRequest extends StringRequest {

	public final AddOnlineExamFragment fragment;

	public FacultyExamRequest(AddOnlineExamFragment addOnlineExamFragment, int method, String facultyExamUrl, Response.Listener responseListener, Response.ErrorListener errorListener) {
		super(method, facultyExamUrl, responseListener, errorListener);
		fragment = addOnlineExamFragment;
	}

	@Override
	public Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("faculty_id", fragment.userId);
		params.put("subdomain", AppConfig.subdomain);

		return params;
	}
}
