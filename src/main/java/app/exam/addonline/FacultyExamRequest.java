package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * Request that sends the faculty id and subdomain as parameters.
 */
public class FacultyExamRequest extends f.a.b.u.i {

	public final AddOnlineExamFragment fragment;

	public FacultyExamRequest(AddOnlineExamFragment addOnlineExamFragment, int i, String facultyExamUrl, f.a.b.o_2.b_2 sectionResponseListener, f.a.b.o_2.a_2 sectionErrorListener) {
		super(i, facultyExamUrl, sectionResponseListener, sectionErrorListener);
		fragment = addOnlineExamFragment;
	}

	/**
	 * fragment.userId is read when the parameters are built, not at construction.
	 */
	@Override
	public Map<String, String> c() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("faculty_id", fragment.userId);
		params.put("subdomain", AppConfig.subdomain);

		return params;
	}
}
