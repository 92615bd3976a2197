/*
 * Volley string request that creates a homework for a chosen section. The faculty, class, section,
 * subject and session ids come from fields of the Create_homework activity. The type id, dates,
 * title and details are read from its widgets when Volley builds the body.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

public class CreateHomeworkRequest extends StringRequest {

    public final Create_homework activity;

    public CreateHomeworkRequest(Create_homework activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", activity.selectedClassId);
        params.put("section_id", activity.selectedSectionId);
        params.put("subject_id", activity.selectedSubjectId);
        params.put("academic_session", activity.sessionId);
        // The leading digits of the selected label, trimmed, become the id: "3 - Essay"
        // gives "3".
        params.put("homework_type_id", activity.typeSpinner.getSelectedItem().toString().trim().split("[^0-9]", 2)[0]);
        params.put("assign_date", activity.homeworkDateText.getText().toString());
        params.put("submission_date", activity.submissionDateText.getText().toString());
        params.put("title", activity.titleEdit.getText().toString());
        params.put("items", activity.detailsEdit.getText().toString());
        return params;
    }

}
