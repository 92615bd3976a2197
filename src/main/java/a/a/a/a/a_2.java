// Merged library helpers under the name the decompiled code uses: a(activity, id) is
// Navigation.findNavController, a(destination, ids) NavigationUI's matchDestinations.
package a.a.a.a;

import android.app.Activity;

import androidx.navigation.Navigation;

import java.util.Set;

public final class a_2 {

    public static b.r.e a(Activity activity, int viewId) {
        return new b.r.e(Navigation.findNavController(activity, viewId));
    }

    // True when the destination or one of its parent graphs is in the set.
    public static boolean a(b.r.g destination, Set<Integer> destinationIds) {
        b.r.g current = destination;
        do {
            if (destinationIds.contains(current.d)) {
                return true;
            }
            current = current.c;
        } while (current != null);
        return false;
    }
}
