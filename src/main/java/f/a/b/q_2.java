// Volley's ServerError under the name the decompiled code uses.
package f.a.b;

import com.android.volley.VolleyError;

public class q_2 extends s {

    public q_2(VolleyError error) {
        super(error);
    }
}
