// Volley's VolleyError under the name the decompiled code uses; a() hands the real error on as its own kind.
package f.a.b;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class s extends VolleyError {

    public s(VolleyError error) {
        super(error.getMessage(), error);
    }

    public static s a(VolleyError error) {
        if (error instanceof s) {
            return (s) error;
        } else if (error instanceof NoConnectionError) {
            return new l_2(error);
        } else if (error instanceof NetworkError) {
            return new j_2(error);
        } else if (error instanceof ServerError) {
            return new q_2(error);
        } else if (error instanceof AuthFailureError) {
            return new a_2(error);
        } else if (error instanceof TimeoutError) {
            return new r(error);
        }
        return new s(error);
    }
}
