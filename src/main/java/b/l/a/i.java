// The support FragmentManager under the name the decompiled code uses: a() beginTransaction,
// b() getBackStackEntryCount, e() popBackStackImmediate.
package b.l.a;

import androidx.fragment.app.FragmentManager;

public class i {

    public final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }

    public r a() {
        return new r(manager.beginTransaction());
    }

    public int b() {
        return manager.getBackStackEntryCount();
    }

    public boolean e() {
        return manager.popBackStackImmediate();
    }
}
