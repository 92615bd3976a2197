// The stub server's endpoints for notices, notifications, kids news, messages, push notices and SMS.
package stubserver;

public class NoticeRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
