// Play Core's InstallState under the name the decompiled code uses; a() is installStatus.
package f.g.a.c.a.b;

import com.google.android.play.core.install.InstallState;

public class b_2 {
    public final InstallState b;

    public b_2(InstallState state) {
        b = state;
    }

    public int a() {
        return b.installStatus();
    }
}
