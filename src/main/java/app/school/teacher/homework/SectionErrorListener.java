package app.school.teacher.homework;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

/**
 * Ignores errors of the edit dialog's section request; the section spinner keeps what it showed.
 */
public class SectionErrorListener implements Response.ErrorListener {

    public SectionErrorListener(Homework_teacher.HomeworkAdapter adapter) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
