// Play Core's AppUpdateInfo value class under the name the decompiled code uses: wraps the real info; c is updateAvailability.
package f.g.a.c.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class l_2 extends a_2 {
    public final AppUpdateInfo b;
    public final int c;

    public l_2(AppUpdateInfo info) {
        b = info;
        c = info.updateAvailability();
    }

    @Override
    public int a() {
        return b.installStatus();
    }

    @Override
    public boolean a(int updateType) {
        return b.isUpdateTypeAllowed(updateType);
    }
}
