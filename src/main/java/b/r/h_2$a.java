// Navigation's NavGraph child iterator under the name the decompiled code uses; gives each child as a b.r.g.
package b.r;

import androidx.navigation.NavDestination;

import java.util.Iterator;

public class h_2$a implements Iterator<g> {
    private final Iterator<NavDestination> children;

    public h_2$a(h_2 graph) {
        children = graph.graph.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public g next() {
        return g.of(children.next());
    }
}
