// ActivityCompat under the name the decompiled code uses; a() is requestPermissions.
package b.h.e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
