// Volley's HurlStack under the name the decompiled code uses.
package f.a.b.u;

import com.android.volley.toolbox.HurlStack;

public class g extends HurlStack {
}
