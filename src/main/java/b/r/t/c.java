// Navigation UI's AppBarConfiguration under the name the decompiled code uses, holding the real one:
// a() the drawer layout, b() the fallback up listener, c() the top-level destination ids.
package b.r.t;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import java.util.Set;

public class c {
    public final AppBarConfiguration real;

    public c(Set<Integer> topLevelDestinations, DrawerLayout drawerLayout,
             AppBarConfiguration.OnNavigateUpListener fallbackOnNavigateUpListener, Object unused) {
        real = new AppBarConfiguration.Builder(topLevelDestinations)
                .setDrawerLayout(drawerLayout)
                .setFallbackOnNavigateUpListener(fallbackOnNavigateUpListener)
                .build();
    }

    public DrawerLayout a() {
        return real.getDrawerLayout();
    }

    public AppBarConfiguration.OnNavigateUpListener b() {
        return real.getFallbackOnNavigateUpListener();
    }

    public Set<Integer> c() {
        return real.getTopLevelDestinations();
    }
}
