/*
 * Builds the form body of an exam update from UpdateExamFragment's input views. Each text is read
 * and trimmed when Volley encodes the body. The values sent are therefore those on screen at send
 * time, not at construction.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class UpdateExamRequest extends StringRequest {
    public final UpdateExamFragment host;

    public UpdateExamRequest(UpdateExamFragment fragment, int method, String url,
            Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        host = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("exam_date", host.homeworkDateTv.getText().toString().trim());
        params.put("start_time", host.startTimeTv.getText().toString().trim());
        params.put("end_time", host.endTimeTv.getText().toString().trim());
        params.put("duration", host.durationTv.getText().toString().trim());
        params.put("no_of_question", host.questionsEt.getText().toString().trim());
        params.put("max_marks", host.maxMarksEt.getText().toString().trim());
        params.put("details", host.detailsEt.getText().toString().trim());
        // The user id comes from the fragment field, not from a view.
        params.put("user_id", host.userId);
        // The exam id sent is whatever host.title holds.
        params.put("online_exam_id", host.title);
        return params;
    }

}
