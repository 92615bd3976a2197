// Volley's StringRequest under the name the decompiled code uses; c() is getParams.
package f.a.b.u;

import com.android.volley.toolbox.StringRequest;

import f.a.b.o_2;
import f.a.b.s;

import java.util.Map;

public class i extends StringRequest {

    public i(int method, String url, o_2.b_2<String> listener, o_2.a_2 errorListener) {
        super(method, url, listener == null ? null : listener::a,
                errorListener == null ? null : error -> errorListener.a(s.a(error)));
    }

    public Map<String, String> c() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return c();
    }
}
