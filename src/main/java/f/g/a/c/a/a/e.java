// Play Core's app update service under the name the decompiled code uses: holds the update manager, here the
// library's own stand-in for the store's update service (it reports no update available); b(packageName) is completeUpdate.
package f.g.a.c.a.a;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public class e {
    public final AppUpdateManager a;

    public e(Context context) {
        a = new FakeAppUpdateManager(context);
    }

    public void b(String packageName) {
        a.completeUpdate();
    }
}
