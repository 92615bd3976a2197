// The stub server's endpoints for the start of the app: the school code and the login.
package stubserver;

import org.json.JSONObject;

import static stubserver.Store.error;
import static stubserver.Store.ok;

public class StartRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
        server.on("verifySchool", call -> {
            JSONObject school = store.one("schools", "subdomain", call.get("subdomain"));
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
        server.on("login", call -> {
            JSONObject user = store.one("users", "username", call.get("username"), "subdomain", call.get("subdomain"));
            if (user == null || !user.getString("password").equals(call.get("password"))) {
                return error("Invalid username or password");
            }
            JSONObject shown = new JSONObject(user.toString());
            shown.remove("password");
            return ok("user", shown);
        });
        // Without "otp": sends a new code to the user whose col_name column holds val (the SMS is
        // recorded in "otps"). With "otp": checks the code last sent to that user.
        server.on("forgotPassword", call -> {
            String column = call.get("col_name").equals("mobile") ? "phone" : "user_id";
            JSONObject user = store.one("users", column, call.get("val"));
            if (user == null) {
                return error("No account with that " + call.get("col_name"));
            }
            String id = user.getString("user_id");
            if (call.params.containsKey("otp")) {
                JSONObject sent = store.one("otps", "user_id", id);
                if (sent == null || !sent.getString("otp").equals(call.get("otp"))) {
                    return error("Invalid OTP");
                }
                return ok("id", id);
            }
            store.rows("otps").removeAll(store.where("otps", "user_id", id));
            store.insert("otps", "user_id", id, "mobile", user.getString("phone"),
                    "otp", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
            return ok("id", id, "error_msg", "OTP sent");
        });
        server.on("resetPassword", call -> {
            JSONObject user = store.one("users", "user_id", call.get("id"));
            if (user == null || call.get("password").isEmpty()) {
                return error("Password not changed");
            }
            user.put("password", call.get("password"));
            return ok("error_msg", "Password changed");
        });
    }
}
