// The stub server's endpoints for the library, complaints and report cards.
package stubserver;

public class LibraryRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
