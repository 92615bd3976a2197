// Volley's NetworkError under the name the decompiled code uses.
package f.a.b;

import com.android.volley.VolleyError;

public class j_2 extends s {

    public j_2(VolleyError error) {
        super(error);
    }
}
