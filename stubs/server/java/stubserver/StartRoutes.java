// The stub server's endpoints for the start of the app: the school code and the login.
package stubserver;

import org.json.JSONObject;

import static stubserver.Store.error;
import static stubserver.Store.ok;

public class StartRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
        server.on("verifySchool", call -> {
            JSONObject school = store.one("schools", "subdomain", call.get("subdomain").trim());
            if (school == null) {
                return error("Invalid School Code");
            }
            String files = server.url() + "files/" + school.getString("subdomain") + "/";
            return ok("subdomain_url", files,
                    "sch_logo_url", files + "logo/",
                    "student_img_url", files + "students/",
                    "staff_img_url", files + "staff/",
                    "homework_url", files + "homework/",
                    "lib_book_url", files + "books/",
                    "elearning_1", school.optString("elearning_1"),
                    "elearning_2", school.optString("elearning_2"),
                    "main_website", school.optString("main_website"),
                    "greenapp_website", school.optString("greenapp_website"),
                    "transport_link", school.optString("transport_link"),
                    "user", school);
        });
    }
}
