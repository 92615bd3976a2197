// Navigation's NavDestination under the name the decompiled code uses, wrapping the real destination: d its id,
// c its parent graph, a() buildDeepLinkIds, static a(context, id) getDisplayName.
package b.r;

import android.content.Context;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.lang.reflect.Method;

public class g {
    public final NavDestination real;
    public final int d;
    /**
     * Built eagerly: wrapping a destination wraps its parent, and so on up to the root graph,
     * whose c is null.
     */
    public final h_2 c;

    g(NavDestination destination) {
        real = destination;
        d = destination.getId();
        c = (h_2) of(destination.getParent());
    }

    /**
     * Sole factory: graphs become h_2 so callers may cast them, other destinations a plain g, and
     * null stays null.
     */
    static g of(NavDestination destination) {
        if (destination == null) {
            return null;
        }
        return destination instanceof NavGraph ? new h_2((NavGraph) destination) : new g(destination);
    }

    public int[] a() {
        try {
            Method method = NavDestination.class.getDeclaredMethod("buildDeepLinkIds");
            method.setAccessible(true);
            // Any failure, including an exception thrown inside the invoked method, comes out as
            // IllegalStateException.
            return (int[]) method.invoke(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String a(Context context, int id) {
        try {
            Method method = NavDestination.class.getDeclaredMethod("getDisplayName", Context.class, int.class);
            method.setAccessible(true);
            // The null receiver works only because getDisplayName is static.
            return (String) method.invoke(null, context, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
