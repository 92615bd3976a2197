package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.u.i;

/**
 * Sends the section given at construction plus the subdomain. It keeps no activity reference.
 */
public class SectionRequest extends i {
    public final String section;

    public SectionRequest(Reportcard_teacher activity, int method, String url,
                          f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener, String section) {
        super(method, url, responseListener, errorListener);
        this.section = section;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("section", section);
        return params;
    }
}
