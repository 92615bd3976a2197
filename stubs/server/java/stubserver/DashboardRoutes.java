// The stub server's endpoints for the dashboards, profiles, links, websites and videos.
package stubserver;

public class DashboardRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
