/*
 * Volley string request that sends an edited homework's fields to the server, identified by
 * homework id and scoped by subdomain and teacher.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Carries every editable field of one homework. All values are fixed at construction except
 * faculty_id, which is read from screen when getParams() runs.
 */
public class HomeworkUpdateRequest extends StringRequest {
    public final Homework_teacher screen;
    /**
     * Set once in the constructor, so later edits on screen do not change a request already built.
     */
    public final String homeworkId, classId, sectionId, title, subjectId, submissionDate;

    public HomeworkUpdateRequest(Homework_teacher homeworkTeacher, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener,
                       String homeworkId, String classId, String sectionId, String title, String subjectId, String submissionDate) {
        super(method, url, responseListener, errorListener);
        this.screen = homeworkTeacher;
        this.homeworkId=homeworkId;
        this.classId=classId;
        this.sectionId=sectionId;
        this.title=title;
        this.subjectId=subjectId;
        this.submissionDate=submissionDate;

    }

    @Override
    public Map<String, String> getParams() {
        // Eight form parameters; the keys are the names sent on the wire, so renaming one changes
        // what the server receives.
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        // The only value looked up per send; a change to screen.userId between construction and
        // dispatch is picked up.
        params.put("faculty_id",screen.userId);
        params.put("homework_id",homeworkId);
        params.put("class_id",classId);
        params.put("section_id",sectionId);
        params.put("title",title);
        params.put("subject_id",subjectId);
        params.put("submission_date", submissionDate );

        return params;
    }
}
