// The stub server's endpoints for fees, payments and online exams.
package stubserver;

public class FeesRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
