// Navigation UI's NavigationView item listener under the name the decompiled code uses: navigates to the item's
// destination and closes the drawer that holds the view.
package b.r.t;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public class d_2 implements NavigationView.OnNavigationItemSelectedListener {
    public final b.r.e controller;
    public final NavigationView view;

    public d_2(b.r.e navController, NavigationView navigationView) {
        controller = navController;
        view = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled = NavigationUI.onNavDestinationSelected(item, controller.real);
        if (handled) {
            ViewParent parent = view.getParent();
            if (parent instanceof DrawerLayout) {
                ((DrawerLayout) parent).closeDrawer(view);
            }
        }
        return handled;
    }
}
