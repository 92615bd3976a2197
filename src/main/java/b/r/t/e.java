// Navigation UI's NavigationView destination listener under the name the decompiled code uses: checks the menu item
// of the new destination (or of a graph holding it); drops itself once the view is gone.
package b.r.t;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public class e implements b.r.e.c {
    public final WeakReference<NavigationView> viewReference;
    public final b.r.e navController;

    public e(WeakReference<NavigationView> navigationView, b.r.e navController) {
        viewReference = navigationView;
        this.navController = navController;
    }

    @Override
    public void a(b.r.e controller, b.r.g destination, Bundle arguments) {
        NavigationView view = viewReference.get();
        if (view == null) {
            navController.b(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean matches = false;
            for (b.r.g current = destination; current != null && !matches; current = current.c) {
                matches = current.d == item.getItemId();
            }
            item.setChecked(matches);
        }
    }
}
