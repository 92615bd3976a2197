// The stub server's endpoints for notices, notifications, kids news, messages, push notices and SMS.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Store.error;
import static stubserver.Store.list;
import static stubserver.Store.ok;

public class NoticeRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;
        // A class's notices (the diary); a notice for every section of the class has section_id "".
        server.on("notice", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.where("diary", "subdomain", call.get("subdomain"), "class_id", call.get("class_id"))) {
                if (row.optString("section_id").isEmpty() || row.optString("section_id").equals(call.get("section_id"))) {
                    rows.add(row);
                }
            }
            return ok("diary", list(rows, "id", "class_id", "section_id", "session_id", "title", "photo", "date", "created", "platform"));
        });
        // A notice with one attachment for a class and one section, or all sections (section_id "").
        server.on("noticeUploadUrl", call -> {
            SchoolServer.Upload file = call.files.get("attachments");
            if (file == null || call.get("title").isEmpty() || store.one("classes", "id", call.get("class_id")) == null) {
                return error("Class, title and attachment are required");
            }
            store.save("files/" + call.get("subdomain") + "/diary", file);
            store.insert("diary", "subdomain", call.get("subdomain"), "class_id", call.get("class_id"),
                    "section_id", call.get("section_id"), "session_id", call.get("academic_session"),
                    "title", call.get("title"), "photo", file.fileName, "date", today(), "created", now(), "platform", "app");
            return ok("error_msg", "Notice uploaded successfully");
        });
        server.on("noticeBoard", call -> {
            if (store.one("users", "user_id", call.get("user_id"), "subdomain", call.get("subdomain")) == null) {
                return error("No notice found");
            }
            return ok("notice", list(store.where("notice_board", "subdomain", call.get("subdomain")), "subject", "notification", "status", "date"));
        });
        // Kids news with each attachment's address on this server; two URL names serve this one contract.
        SchoolServer.Endpoint kidsNews = call -> {
            JSONArray news = new JSONArray();
            for (JSONObject row : store.where("kids_news", "subdomain", call.get("subdomain"))) {
                String file = row.getString("attachments");
                news.put(new JSONObject().put("subject", row.getString("subject")).put("notification", row.getString("notification"))
                        .put("status", row.getString("status")).put("notice_date", row.getString("notice_date")).put("attachments", file)
                        .put("path", file.isEmpty() ? "" : server.url() + "files/" + row.getString("subdomain") + "/kidsnews/" + file));
            }
            return ok("notice", news);
        };
        server.on("briviBex", kidsNews);
        server.on("noticesUrl", kidsNews);
        // Notifications reaching a user (registration_id is the username): the parent's class and
        // section are posted; a teacher's are the teachers' ones.
        server.on("notification", call -> {
            JSONObject user = store.one("users", "username", call.get("registration_id"), "subdomain", call.get("subdomain"));
            if (user == null) {
                return error("No notification found");
            }
            String audience = user.getString("userrole").equals("student") ? "parents" : "teachers";
            return ok("notification", list(reaching(store, call.get("subdomain"), audience, call.get("class"), call.get("section"), user.getString("username")),
                    "id", "title", "message", "photo", "role", "class_id", "section_id", "registration_id", "date", "created", "doc_type", "session_id", "user_id"));
        });
        // The messages sent to a group ("student" is the parents' side) or to the posted class and section.
        server.on("notifications", call -> {
            String audience = call.get("group").equals("student") ? "parents" : "teachers";
            return ok("notification", list(reaching(store, call.get("subdomain"), audience, call.get("class"), call.get("section"), ""),
                    "id", "title", "message", "image", "link", "role", "batch_id", "created"));
        });
        // A push notice to a group, or to a class and section named as the spinners show them, with an
        // optional file. Delivery to the phones is the push service's: this stand-in stores the notice.
        server.on("pushNotification", call -> {
            String group = call.get("group");
            String classId = "";
            String sectionId = "";
            if (group.equals("class")) {
                JSONObject type = store.one("classes", "class", call.get("class"));
                JSONObject section = type == null ? null : store.one("sections", "class_id", type.getString("id"), "section", call.get("section"));
                if (section == null) {
                    return error("Select class and section");
                }
                classId = type.getString("id");
                sectionId = section.getString("id");
            } else if (!Arrays.asList("all", "parents", "teachers").contains(group)) {
                return error("Unknown group");
            }
            if (call.get("title").isEmpty() || call.get("message").isEmpty()) {
                return error("Title and message are required");
            }
            SchoolServer.Upload file = call.files.get("attachments");
            String image = file == null ? "" : server.url() + store.save("files/" + call.get("subdomain") + "/notification", file);
            String name = file == null ? "" : file.fileName;
            store.insert("notifications", "subdomain", call.get("subdomain"), "title", call.get("title"), "message", call.get("message"),
                    "photo", file == null ? JSONObject.NULL : name, "doc_type", name.substring(name.lastIndexOf('.') + 1),
                    "role", group, "class_id", classId, "section_id", sectionId, "registration_id", "", "date", today(), "created", now(),
                    "session_id", "", "user_id", "", "image", image, "link", "", "batch_id", sectionId);
            return ok("message", "Notification sent");
        });
        // The SMS gateway is outside: this stand-in records one send per number of the posted list.
        server.on("postAnySms", call -> {
            String numbers = call.get("mobile").replaceAll("[\\[\\] ]", "");
            if (call.get("message").isEmpty() || numbers.isEmpty()) {
                return error("Message and numbers are required");
            }
            for (String number : numbers.split(",")) {
                if (!number.isEmpty()) {
                    store.insert("sms", "subdomain", call.get("subdomain"), "mobile", number, "message", call.get("message"), "created", now());
                }
            }
            return ok("error_msg", "SMS sent");
        });
        // The classes (and a class's sections) a user may send to: a teacher's own, all for the others.
        server.on("classListUrl", call -> {
            List<JSONObject> classes = new ArrayList<>();
            for (JSONObject type : store.rows("classes")) {
                if (teaches(store, call.get("faculty_id"), "class_id", type.getString("id"))) {
                    classes.add(type);
                }
            }
            return ok("class", list(classes, "id", "class"));
        });
        server.on("sectionListUrl", call -> {
            List<JSONObject> sections = new ArrayList<>();
            for (JSONObject section : store.where("sections", "class_id", call.get("class_id"))) {
                if (teaches(store, call.get("faculty_id"), "section_id", section.getString("id"))) {
                    sections.add(section);
                }
            }
            return ok("section", list(sections, "id", "section"));
        });
    }

    /** The notifications of a school sent to all, to the audience, to the class and section, or to the user. */
    private static List<JSONObject> reaching(Store store, String subdomain, String audience, String classId, String sectionId, String username) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : store.where("notifications", "subdomain", subdomain)) {
            String role = row.optString("role");
            if (role.equals("all") || role.equals(audience) || (!username.isEmpty() && row.optString("registration_id").equals(username))
                    || (role.equals("class") && row.optString("class_id").equals(classId) && row.optString("section_id").equals(sectionId))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Whether the user (by user_id) teaches the class or section; other users reach all, unknown ones none. */
    private static boolean teaches(Store store, String userId, String column, String id) {
        JSONObject user = store.one("users", "user_id", userId);
        return user != null && (!user.optString("userrole").equals("teacher")
                || store.one("faculty_classes", "faculty_id", user.optString("faculty_id_words"), column, id) != null);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
