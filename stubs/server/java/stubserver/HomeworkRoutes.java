// The stub server's endpoints for homework, attendance, holidays and timetables.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static stubserver.Store.error;
import static stubserver.Store.list;
import static stubserver.Store.ok;

public class HomeworkRoutes {

    static void register(SchoolServer server) {
        Store store = server.store;

        // Attendance: a student's marked days of one month; a teacher's sections, with whether
        // today's attendance is taken; a section's students; a section's attendance for a day.
        server.on("attendance", call -> {
            List<JSONObject> days = new ArrayList<>();
            for (JSONObject day : store.where("attendance", "student_id", call.get("student_id"))) {
                if (day.getString("date").startsWith(call.get("year") + "-" + call.get("month") + "-")) {
                    days.add(day);
                }
            }
            return ok("attendance", list(days, "date", "status"));
        });
        server.on("classes", call -> {
            String faculty = faculty(store, call.get("faculty_id"));
            JSONArray classes = new JSONArray();
            List<String> listed = new ArrayList<>();
            for (JSONObject taught : store.where("faculty_classes", "faculty_id", faculty)) {
                String sectionId = taught.getString("section_id");
                if (!listed.contains(sectionId)) {
                    listed.add(sectionId);
                    boolean taken = !store.where("attendance", "section_id", sectionId, "date", LocalDate.now().toString()).isEmpty();
                    classes.put(new JSONObject().put("id", sectionId).put("class", className(store, taught.getString("class_id")))
                            .put("section", sectionName(store, sectionId)).put("name", subjectName(store, taught.getString("subject_id")))
                            .put("faculty_id", faculty).put("att_status", taken ? "1" : "0"));
                }
            }
            return ok("classes", classes);
        });
        server.on("sectionStudents", call -> {
            JSONArray students = new JSONArray();
            for (JSONObject student : students(store, call.get("subdomain"), call.get("section_id"))) {
                JSONObject marked = store.one("attendance", "student_id", student.getString("user_id"), "date", LocalDate.now().toString());
                students.put(new JSONObject().put("sid", student.getString("user_id")).put("name", student.getString("empname"))
                        .put("photo", student.getString("userphoto")).put("registration_id", student.getString("username"))
                        .put("scholar_id", student.getString("scholar_id")).put("roll_no", student.getString("roll_no"))
                        .put("att_status", marked == null ? "" : marked.getString("status"))
                        .put("attid", marked == null ? "" : marked.getString("id")).put("session_id", student.getString("ses_id")));
            }
            return ok("classes", students);
        });
        // Everyone of the section not listed in absent_ids is present; a second submit for the
        // same day replaces the first.
        server.on("submitAttendance", call -> {
            String sectionId = call.get("section_id");
            String date = call.get("date");
            List<JSONObject> students = students(store, call.get("subdomain"), sectionId);
            if (students.isEmpty() || date.isEmpty()) {
                return error("Attendance not saved");
            }
            store.rows("attendance").removeAll(store.where("attendance", "section_id", sectionId, "date", date));
            List<String> absent = Arrays.asList(call.get("absent_ids").split(","));
            for (JSONObject student : students) {
                String id = student.getString("user_id");
                store.insert("attendance", "student_id", id, "section_id", sectionId, "date", date,
                        "status", absent.contains(id) ? "absent" : "present", "faculty_id", faculty(store, call.get("faculty_id")),
                        "academic_session", call.get("academic_session"));
            }
            return ok("error_msg", "Attendance submitted");
        });

        // Homework: a student's (their section's and their whole class's), a teacher's own, and a
        // teacher's as the principal sees it; each row as the lists read it, newest first.
        server.on("homework", call -> {
            JSONObject student = store.one("users", "user_id", call.get("student_id"), "subdomain", call.get("subdomain"));
            if (student == null) {
                return error("No such student");
            }
            JSONArray homework = new JSONArray();
            for (JSONObject row : newestFirst(store.where("homework", "class_id", student.getString("class_id"),
                    "academic_session", student.getString("ses_id")))) {
                if (row.getString("section_id").isEmpty() || row.getString("section_id").equals(student.getString("sections_id"))) {
                    homework.put(shown(store, row));
                }
            }
            return ok("homework", homework);
        });
        server.on("homeworkList", call -> ok("homeworklist", shown(store, store.where("homework",
                "faculty_id", faculty(store, call.get("faculty_id")), "academic_session", call.get("academic_session")))));
        server.on("postHomeworkPrincipal", call -> ok("homeworklist", shown(store, store.where("homework",
                "faculty_id", faculty(store, call.get("faculty_id")), "subdomain", call.get("subdomain")))));
        // Without files a form post; with files one multipart post per file (part "attachments"),
        // kept under the school's homework path, CLASS-<class>/<file>, where the lists point.
        server.on("createHomework", call -> {
            JSONObject school = store.one("schools", "subdomain", call.get("subdomain"));
            String faculty = faculty(store, call.get("faculty_id"));
            if (school == null || faculty.isEmpty() || store.one("classes", "id", call.get("class_id")) == null
                    || call.get("title").isEmpty()) {
                return error("Homework not saved");
            }
            String document = "";
            SchoolServer.Upload file = call.files.get("attachments");
            if (file != null) {
                store.save("files/" + school.getString("subdomain") + "/homework/CLASS-"
                        + className(store, call.get("class_id")).toUpperCase(), file);
                document = file.fileName;
            }
            store.insert("homework", "subdomain", call.get("subdomain"), "faculty_id", faculty, "class_id", call.get("class_id"),
                    "section_id", call.get("section_id"), "subject_id", call.get("subject_id"),
                    "academic_session", call.get("academic_session"), "homework_type_id", call.get("homework_type_id"),
                    "assign_date", call.get("assign_date"), "submission_date", call.get("submission_date"),
                    "title", call.get("title"), "items", call.get("items"), "document", document);
            return ok("error_msg", "Homework created successfully");
        });
        server.on("updateHomework", call -> {
            JSONObject row = store.one("homework", "id", call.get("homework_id"), "faculty_id", faculty(store, call.get("faculty_id")));
            if (row == null) {
                return error("Homework not found");
            }
            for (String key : new String[]{"class_id", "section_id", "title", "subject_id", "submission_date"}) {
                row.put(key, call.get(key));
            }
            return ok("error_msg", "Homework updated");
        });
        server.on("deleteHomework", call -> {
            JSONObject row = store.one("homework", "id", call.get("homework_id"), "faculty_id", faculty(store, call.get("faculty_id")));
            if (row == null) {
                return error("Homework not found");
            }
            store.rows("homework").remove(row);
            return ok("error_msg", "Homework deleted");
        });

        // A teacher's classes, a teacher's sections of a class, and a class's subjects, for the
        // homework, exam and video forms. The subject list is also read as "exam" [id, subject].
        SchoolServer.Endpoint classes = call -> {
            JSONArray classList = new JSONArray();
            List<String> listed = new ArrayList<>();
            for (JSONObject taught : store.where("faculty_classes", "faculty_id", faculty(store, call.get("faculty_id")))) {
                if (!listed.contains(taught.getString("class_id"))) {
                    listed.add(taught.getString("class_id"));
                    classList.put(new JSONObject().put("id", taught.getString("class_id"))
                            .put("class", className(store, taught.getString("class_id"))));
                }
            }
            return ok("class", classList);
        };
        server.on("classList", classes);
        server.on("facultyClasses", classes);
        SchoolServer.Endpoint sections = call -> {
            JSONArray sectionList = new JSONArray();
            for (JSONObject taught : store.where("faculty_classes", "faculty_id", faculty(store, call.get("faculty_id")),
                    "class_id", call.get("class_id"))) {
                sectionList.put(new JSONObject().put("id", taught.getString("section_id"))
                        .put("section", sectionName(store, taught.getString("section_id"))));
            }
            return ok("section", sectionList);
        };
        server.on("sectionList", sections);
        server.on("classSections", sections);
        SchoolServer.Endpoint subjects = call -> {
            List<JSONObject> rows = store.where("subjects", "class_id", call.get("class_id"));
            JSONArray exam = new JSONArray();
            for (JSONObject subject : rows) {
                exam.put(new JSONObject().put("id", subject.getString("id")).put("subject", subject.getString("subject_name")));
            }
            return ok("subject", list(rows, "id", "subject_name"), "exam", exam);
        };
        server.on("subjectList", subjects);
        server.on("classSubjects", subjects);

        server.on("holidays", call -> ok("holidays", list(store.where("holidays",
                "subdomain", call.get("subdomain"), "academic_session", call.get("academic_session")), "name", "h_date", "status")));

        // Timetable: a student's class periods of a day, or (student_id holding a teacher's id)
        // the periods that teacher takes that day.
        server.on("timetable", call -> {
            JSONObject student = store.one("users", "user_id", call.get("student_id"), "subdomain", call.get("subdomain"));
            if (student == null) {
                return error("No such student");
            }
            return ok("timetable", periods(store, store.where("timetable", "class_id", student.getString("class_id"),
                    "section_id", student.getString("sections_id"), "day", call.get("day"))));
        });
        server.on("teacherTimetable", call -> ok("timetable", periods(store,
                store.where("timetable", "faculty_id", faculty(store, call.get("student_id")), "day", call.get("day")))));

        // The school's teachers (read as "teacherlist"); with a student_id, also that student's
        // teachers and their subjects (read as "teachers").
        server.on("teacherList", call -> {
            JSONArray school = new JSONArray();
            for (JSONObject teacher : store.where("users", "userrole", "teacher", "subdomain", call.get("subdomain"))) {
                school.put(new JSONObject().put("id", teacher.getString("user_id")).put("username", teacher.getString("username"))
                        .put("name", teacher.getString("empname")));
            }
            JSONArray own = new JSONArray();
            JSONObject student = store.one("users", "user_id", call.get("student_id"));
            List<JSONObject> taughtHere = student == null ? new ArrayList<>()
                    : store.where("faculty_classes", "section_id", student.getString("sections_id"));
            for (JSONObject taught : taughtHere) {
                JSONObject teacher = store.one("users", "username", taught.getString("faculty_id"));
                own.put(new JSONObject().put("name", teacher.getString("empname")).put("photo", teacher.getString("userphoto"))
                        .put("subject_name", subjectName(store, taught.getString("subject_id"))));
            }
            return ok("teacherlist", school, "teachers", own);
        });
    }

    /** The teacher a request names by user id or username, as the faculty key of the store ("T201"); "" if none. */
    static String faculty(Store store, String id) {
        JSONObject user = store.one("users", "user_id", id);
        if (user == null) {
            user = store.one("users", "username", id);
        }
        return user == null || id.isEmpty() ? "" : user.optString("username");
    }

    static List<JSONObject> students(Store store, String subdomain, String sectionId) {
        return store.where("users", "userrole", "student", "subdomain", subdomain, "sections_id", sectionId);
    }

    static String className(Store store, String id) {
        JSONObject row = store.one("classes", "id", id);
        return row == null ? "" : row.optString("class");
    }

    static String sectionName(Store store, String id) {
        JSONObject row = store.one("sections", "id", id);
        return row == null ? "All" : row.optString("section");
    }

    static String subjectName(Store store, String id) {
        JSONObject row = store.one("subjects", "id", id);
        return row == null ? "" : row.optString("subject_name");
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> newest = new ArrayList<>(rows);
        Collections.reverse(newest);
        return newest;
    }

    static JSONArray shown(Store store, List<JSONObject> rows) throws JSONException {
        JSONArray shown = new JSONArray();
        for (JSONObject row : newestFirst(rows)) {
            shown.put(shown(store, row));
        }
        return shown;
    }

    /** One homework as the lists read it: the stored fields and the names of its subject, type, class and section. */
    static JSONObject shown(Store store, JSONObject row) throws JSONException {
        JSONObject type = store.one("homework_types", "id", row.getString("homework_type_id"));
        return new JSONObject().put("id", row.getString("id")).put("title", row.getString("title"))
                .put("assign_date", row.getString("assign_date")).put("submission_date", row.getString("submission_date"))
                .put("subject_name", subjectName(store, row.getString("subject_id"))).put("document", row.getString("document"))
                .put("session_id", row.getString("academic_session")).put("hw_type", type == null ? "" : type.getString("name"))
                .put("itemList", row.getString("items")).put("class_id", row.getString("class_id"))
                .put("section_id", row.getString("section_id")).put("class", className(store, row.getString("class_id")))
                .put("section", sectionName(store, row.getString("section_id")));
    }

    static JSONArray periods(Store store, List<JSONObject> rows) throws JSONException {
        JSONArray periods = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject teacher = store.one("users", "username", row.getString("faculty_id"));
            periods.put(new JSONObject().put("day", row.getString("day_name")).put("period", row.getString("period"))
                    .put("start_time", row.getString("start_time")).put("end_time", row.getString("end_time"))
                    .put("subject_name", subjectName(store, row.getString("subject_id")))
                    .put("teacher", teacher == null ? "" : teacher.getString("empname"))
                    .put("gender", teacher == null ? "" : teacher.optString("gender")));
        }
        return periods;
    }
}
