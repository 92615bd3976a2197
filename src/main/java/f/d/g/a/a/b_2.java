// Fresco under the name the decompiled code uses; a(context) is Fresco.initialize.
package f.d.g.a.a;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public final class b_2 {

    public static void a(Context context) {
        Fresco.initialize(context);
    }
}
