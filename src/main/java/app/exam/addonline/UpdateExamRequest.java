package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import f.a.b.o_2.a_2;
import f.a.b.o_2.b_2;
import f.a.b.u.i;

public class UpdateExamRequest extends i {
    public final UpdateExamFragment host;

    public UpdateExamRequest(UpdateExamFragment fragment, int method, String url,
            b_2 responseListener, a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        host = fragment;
    }

    /**
     * Every field is read from the host's views when this runs, trimmed of surrounding whitespace.
     * Nothing is checked here, so an empty field goes out as an empty string.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("exam_date", host.homeworkDateTv.getText().toString().trim());
        params.put("start_time", host.startTimeTv.getText().toString().trim());
        params.put("end_time", host.endTimeTv.getText().toString().trim());
        params.put("duration", host.durationTv.getText().toString().trim());
        params.put("no_of_question", host.questionsEt.getText().toString().trim());
        params.put("max_marks", host.maxMarksEt.getText().toString().trim());
        params.put("details", host.detailsEt.getText().toString().trim());
        params.put("user_id", host.userId);
        params.put("online_exam_id", host.title);
        return params;
    }

}
