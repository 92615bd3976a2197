// Registers every endpoint of the stub server, area by area.
package stubserver;

public class Routes {

    static void registerAll(SchoolServer server) {
        StartRoutes.register(server);
        StoreRoutes.register(server);
    }
}
