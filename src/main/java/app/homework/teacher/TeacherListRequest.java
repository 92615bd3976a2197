package app.homework.teacher;

import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

public class TeacherListRequest extends i {
    public final TeacherlistActivity activity;

    public TeacherListRequest(TeacherlistActivity activity,int method, String url, o_2.b_2 responseListener, o_2.a_2 errorListener) {

        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<String, String>();
        // The subdomain is read from the activity when parameters are built, not when the request
        // is constructed.
        params.put("subdomain", activity.subdomain);
        return params;
    }
}
