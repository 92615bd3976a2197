// Navigation's NavGraph under the name the decompiled code uses; l is its start destination id, h_2$a iterates its children.
package b.r;

import androidx.navigation.NavGraph;

public class h_2 extends g {
    public final NavGraph graph;
    public final int l;

    h_2(NavGraph navGraph) {
        super(navGraph);
        graph = navGraph;
        l = navGraph.getStartDestination();
    }
}
