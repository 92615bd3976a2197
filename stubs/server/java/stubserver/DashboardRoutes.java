// The stub server's endpoints for the dashboards, profiles, links, websites and videos.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.error;
import static stubserver.Store.list;
import static stubserver.Store.ok;

public class DashboardRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;

        // A student's details: the login row with its profile row.
        server.on("profile", call -> {
            JSONObject user = store.one("users", "user_id", call.get("student_id"), "subdomain", call.get("subdomain"));
            JSONObject profile = store.one("profiles", "user_id", call.get("student_id"));
            if (user == null || profile == null) {
                return error("No such student").put("ERROR", true);
            }
            return ok("ERROR", false, "student", new JSONObject(profile.toString()).put("name", user.getString("empname"))
                    .put("class", user.getString("classname")).put("section", user.getString("section_name"))
                    .put("active_mobile", user.getString("phone")).put("registration_id", user.getString("scholar_id"))
                    .put("roll_no", user.getString("roll_no")).put("photo", user.getString("userphoto")));
        });

        // One address, two contracts: a student's exam timetable ("exam") and the admin's kids news ("notice").
        server.on("examSchedule", call -> {
            JSONObject user = store.one("users", "user_id", call.get("user_id"), "subdomain", call.get("subdomain"));
            if (user == null) {
                return error("No such user");
            }
            JSONArray news = new JSONArray();
            for (JSONObject row : store.where("kids_news", "subdomain", call.get("subdomain"))) {
                news.put(new JSONObject().put("subject", row.getString("subject")).put("notification", row.getString("notification"))
                        .put("status", row.getString("status")).put("date", row.getString("notice_date")));
            }
            return ok("exam", list(store.where("exam_schedules", "class_id", user.getString("class_id"),
                    "section_id", user.getString("sections_id")), "id", "class_id", "section_id", "start_time", "end_time",
                    "period", "date", "day_exam", "subject", "created"), "notice", news);
        });

        server.on("syllabus", call -> ok("syllabus", list(store.where("syllabus", "subdomain", call.get("subdomain"),
                "class_id", call.get("class"), "section_id", call.get("section")),
                "topic", "topic_detail", "id", "terms", "subject", "assessment")));

        // The school's website links, as the parent and teacher lists read them ("link") and as
        // the admin's list reads them ("notice").
        SchoolServer.Endpoint websites = call -> ok("link", list(store.where("website_links", "subdomain", call.get("subdomain")),
                "name", "website"));
        server.on("website", websites);
        server.on("websiteLinks", websites);
        server.on("adminWebsites", call -> {
            JSONArray sites = new JSONArray();
            for (JSONObject row : store.where("website_links", "subdomain", call.get("subdomain"))) {
                sites.put(new JSONObject().put("subject", row.getString("name")).put("notification", row.getString("website"))
                        .put("status", row.getString("status")).put("date", row.getString("date")));
            }
            return ok("notice", sites);
        });
        server.on("adminNotices", call -> ok("notice", list(store.where("notice_board", "subdomain", call.get("subdomain")),
                "subject", "notification", "status", "date")));

        // The admin's own details, with or without a new photo.
        server.on("updateProfile", call -> {
            JSONObject user = store.one("users", "user_id", call.get("user_id"), "subdomain", call.get("subdomain"));
            if (user == null) {
                return error("Profile not updated");
            }
            user.put("empname", call.get("name")).put("phone", call.get("mobile")).put("email", call.get("email"))
                    .put("dob", call.get("dob")).put("gender", call.get("gender"));
            SchoolServer.Upload photo = call.files.get("attachments");
            if (photo != null) {
                store.save("files/" + call.get("subdomain") + "/staff", photo);
                user.put("userphoto", photo.fileName);
            }
            return ok("error_msg", "Profile updated");
        });

        server.on("changePassword", call -> {
            JSONObject user = store.one("users", "user_id", call.get("student_id"), "subdomain", call.get("subdomain"));
            if (user == null || call.get("npassword").isEmpty()) {
                return error("Password not changed");
            }
            user.put("password", call.get("npassword"));
            return ok("error_msg", "Password changed");
        });

        // A device's push token, one per user (the parent and teacher dashboards post it).
        SchoolServer.Endpoint device = call -> {
            if (store.one("users", "user_id", call.get("user_id"), "subdomain", call.get("subdomain")) == null) {
                return error("No such user");
            }
            store.rows("device_tokens").removeAll(store.where("device_tokens", "user_id", call.get("user_id")));
            store.insert("device_tokens", "user_id", call.get("user_id"), "role", call.get("role"),
                    "subdomain", call.get("subdomain"), "token", call.get("token"));
            return ok("message", "Device registered");
        };
        server.on("registerDevice", device);
        server.on("teacher", device);
        server.on("alarm", call -> {
            store.insert("alarm_pings", "user_id", call.get("user_id"), "role", call.get("role"), "subdomain", call.get("subdomain"));
            return ok("message", "Ping received");
        });

        // Video links: a class's links (a link for every section has section_id ""), a teacher's
        // links of a session, and adding, changing and deleting one.
        server.on("studentYoutube", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.where("youtube_links", "subdomain", call.get("subdomain"), "class_id", call.get("class_id"))) {
                if (row.getString("section_id").isEmpty() || row.getString("section_id").equals(call.get("section_id"))) {
                    rows.add(row);
                }
            }
            return ok("linklist", videos(store, rows));
        });
        server.on("youtubeLinkList", call -> ok("linklist", videos(store, store.where("youtube_links", "subdomain", call.get("subdomain"),
                "faculty_id", call.get("faculty_id"), "session_id", call.get("academic_session")))));
        server.on("youtubeLink", call -> {
            if (store.one("classes", "id", call.get("class_id")) == null || call.get("links").trim().isEmpty()) {
                return error("Class and link are required");
            }
            store.insert("youtube_links", "subdomain", call.get("subdomain"), "faculty_id", call.get("faculty_id"),
                    "class_id", call.get("class_id"), "section_id", call.get("section_id"),
                    "session_id", call.get("academic_session"), "title", call.get("title"), "links", call.get("links"));
            return ok("error_msg", "Link added");
        });
        server.on("modifyYoutube", call -> {
            JSONObject link = store.one("youtube_links", "id", call.get("link_id"), "faculty_id", call.get("faculty_id"));
            if (link == null) {
                return error("Link not found");
            }
            link.put("title", call.get("title")).put("links", call.get("links"));
            return ok("error_msg", "Link updated");
        });
        server.on("deleteYoutube", call -> {
            JSONObject link = store.one("youtube_links", "id", call.get("link_id"), "faculty_id", call.get("faculty_id"));
            if (link == null) {
                return error("Link not found");
            }
            store.rows("youtube_links").remove(link);
            return ok("error_msg", "Link deleted");
        });
    }

    /** Video links as the lists read them, with their class's and section's names ("All" for every section). */
    static JSONArray videos(Store store, List<JSONObject> rows) throws Exception {
        JSONArray videos = new JSONArray();
        for (JSONObject row : rows) {
            videos.put(new JSONObject().put("id", row.getString("id")).put("title", row.getString("title"))
                    .put("links", row.getString("links")).put("session_id", row.getString("session_id"))
                    .put("class", HomeworkRoutes.className(store, row.getString("class_id")))
                    .put("section", HomeworkRoutes.sectionName(store, row.getString("section_id"))));
        }
        return videos;
    }
}
