// Volley's AuthFailureError under the name the decompiled code uses.
package f.a.b;

import com.android.volley.VolleyError;

public class a_2 extends s {

    public a_2(VolleyError error) {
        super(error);
    }
}
