// The stub server's endpoints for homework, attendance, holidays and timetables.
package stubserver;

public class HomeworkRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
    }
}
