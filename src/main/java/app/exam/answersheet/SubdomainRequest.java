package app.exam.answersheet;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose only parameter is the configured subdomain.
 */
public class SubdomainRequest extends f.a.b.u.i {

    @Override
    public Map<String, String> c() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }

    public SubdomainRequest(ExamViewFragment StudentMobileFragment, int timeout, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
        super(timeout, url, listener, errorListener);
    }
}
