// The stub server's endpoints for the photo galleries.
package stubserver;

public class GalleryRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
