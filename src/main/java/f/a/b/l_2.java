// Volley's NoConnectionError under the name the decompiled code uses.
package f.a.b;

import com.android.volley.VolleyError;

public class l_2 extends j_2 {

    public l_2(VolleyError error) {
        super(error);
    }
}
