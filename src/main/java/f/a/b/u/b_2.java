// Volley's BasicNetwork under the name the decompiled code uses.
package f.a.b.u;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

public class b_2 extends BasicNetwork {

    public b_2(BaseHttpStack stack) {
        super(stack);
    }
}
