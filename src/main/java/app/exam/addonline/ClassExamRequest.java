/*
 * Volley string request that sends the faculty's userId, the app-wide subdomain and a chosen class
 * id as form parameters; the caller supplies the method, the URL and both listeners.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class ClassExamRequest extends StringRequest {

	public final AddOnlineExamFragment fragment;
	public final String classId;
	public ClassExamRequest(AddOnlineExamFragment addOnlineExamFragment, int method, String facultyExamUrl, Response.Listener sectionResponseListener, Response.ErrorListener sectionErrorListener,String classId) {
		super(method, facultyExamUrl, sectionResponseListener, sectionErrorListener);
		fragment = addOnlineExamFragment;
		this.classId = classId;
	}

	/**
	 * Volley builds the request body from this map for methods that carry a body, such as POST.
	 * fragment.userId is read when Volley asks, not when the request is constructed.
	 */
	@Override
	public Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("faculty_id", fragment.userId);
		params.put("subdomain", AppConfig.subdomain);
		params.put("class_id", classId);

		return params;
	}
}
