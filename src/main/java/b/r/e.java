// Navigation's NavController under the name the decompiled code uses, wrapping the real controller: a the context,
// b_4 the activity, h the back stack (live), b() current destination, c() graph (null before setGraph),
// a(id, inclusive) popBackStack, a(listener) addOnDestinationChangedListener; c is OnDestinationChangedListener.
package b.r;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Only a and b_4 are captured at construction; everything else is asked of the wrapped controller
 * at call time.
 */
public class e {
    public final NavController real;
    public final Context a;
    public final Activity b_4;
    /**
     * Live view: each pass re-reads the controller's back stack and wraps every entry in a new
     * d_2; adding or removing through it is unsupported.
     */
    public final Collection<d_2> h;
    /**
     * Maps each wrapper listener to the forwarder given to the real controller; keys compare by
     * identity, so b(listener) needs the very object that was added.
     */
    private final Map<c, NavController.OnDestinationChangedListener> listeners = new IdentityHashMap<>();

    public interface c {
        void a(e controller, g destination, Bundle arguments);
    }

    public e(NavController controller) {
        real = controller;
        a = field("mContext");
        b_4 = field("mActivity");
        h = new AbstractCollection<d_2>() {
            @Override
            public Iterator<d_2> iterator() {
                final Iterator<NavBackStackEntry> entries = real.getBackStack().iterator();
                return new Iterator<d_2>() {
                    @Override
                    public boolean hasNext() {
                        return entries.hasNext();
                    }

                    @Override
                    public d_2 next() {
                        return new d_2(entries.next());
                    }
                };
            }

            @Override
            public int size() {
                return real.getBackStack().size();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        try {
            java.lang.reflect.Field field = NavController.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null when the controller has no current destination, because g.of maps null to null; a graph
     * arrives as an h_2.
     */
    public g b() {
        return g.of(real.getCurrentDestination());
    }

    public h_2 c() {
        // Reads mGraph on each call, so a later setGraph is seen; the cast holds because g.of
        // turns a NavGraph into an h_2.
        return (h_2) g.of((NavGraph) field("mGraph"));
    }

    public boolean a(int destinationId, boolean inclusive) {
        return real.popBackStack(destinationId, inclusive);
    }

    public synchronized void a(final c listener) {
        NavController.OnDestinationChangedListener forward =
                (controller, destination, arguments) -> listener.a(this, g.of(destination), arguments);
        listeners.put(listener, forward);
        real.addOnDestinationChangedListener(forward);
    }

    /**
     * Synchronized with a(listener) so the map and the controller's registrations change together;
     * an unknown listener is ignored.
     */
    public synchronized void b(c listener) {
        NavController.OnDestinationChangedListener forward = listeners.remove(listener);
        if (forward != null) {
            real.removeOnDestinationChangedListener(forward);
        }
    }
}
