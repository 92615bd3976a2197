// Volley's TimeoutError under the name the decompiled code uses.
package f.a.b;

import com.android.volley.VolleyError;

public class r extends s {

    public r(VolleyError error) {
        super(error);
    }
}
