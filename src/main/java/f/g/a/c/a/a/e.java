// Play Core's app update service under the name the decompiled code uses: holds the real AppUpdateManager; b(packageName) is completeUpdate.
package f.g.a.c.a.a;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class e {
    public final AppUpdateManager a;

    public e(Context context) {
        a = AppUpdateManagerFactory.create(context);
    }

    public void b(String packageName) {
        a.completeUpdate();
    }
}
