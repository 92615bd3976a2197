/*
 * Volley string request that creates a homework without a section. getParams takes the faculty,
 * class, subject and session ids from the Create_homework activity, and the type id, dates, title
 * and details from its widgets. Everything is read when Volley builds the body, so the values are
 * those on screen at send time.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

public class CreateHomeworkNoSectionRequest extends StringRequest {

    public final Create_homework activity;

    public CreateHomeworkNoSectionRequest(Create_homework activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", activity.selectedClassId);
        // The key is still sent, with an empty value, so the body has the same keys as the
        // sectioned request.
        params.put("section_id", "");
        params.put("subject_id", activity.selectedSubjectId);
        params.put("academic_session", activity.sessionId);
        // The leading digits are the id: "12 - Test" gives "12" and "3 - Essay" gives "3". A
        // three-digit id is kept whole.
        params.put("homework_type_id", activity.typeSpinner.getSelectedItem().toString().trim().split("\\D", 2)[0]);
        // Dates are sent as the text fields show them; no format check happens here.
        params.put("assign_date", activity.homeworkDateText.getText().toString());
        params.put("submission_date", activity.submissionDateText.getText().toString());
        params.put("title", activity.titleEdit.getText().toString());
        params.put("items", activity.detailsEdit.getText().toString());

        return params;
    }

}
