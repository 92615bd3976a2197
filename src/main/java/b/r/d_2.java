// Navigation's NavBackStackEntry under the name the decompiled code uses; a is its destination.
package b.r;

import androidx.navigation.NavBackStackEntry;

public class d_2 {
    public final NavBackStackEntry real;
    public final g a;

    public d_2(NavBackStackEntry entry) {
        real = entry;
        a = g.of(entry.getDestination());
    }
}
