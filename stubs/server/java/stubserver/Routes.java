// Registers every endpoint of the stub server, area by area.
package stubserver;

public class Routes {

    static void registerAll(SchoolServer server) {
        StartRoutes.register(server);
        StoreRoutes.register(server);
        DashboardRoutes.register(server);
        NoticeRoutes.register(server);
        HomeworkRoutes.register(server);
        LibraryRoutes.register(server);
        GalleryRoutes.register(server);
        FeesRoutes.register(server);
    }
}
