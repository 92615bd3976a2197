// The stub server's endpoints for the library, complaints and report cards.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.error;
import static stubserver.Store.list;
import static stubserver.Store.ok;

public class LibraryRoutes {

    static final String[] BOOK = {"id", "school_id", "name", "isbn", "author_id", "publisher_id", "category_id",
            "edition", "total_book", "avl_book", "image", "page", "tag", "mfn", "edition_year", "volume", "language",
            "subject", "class_id", "price", "classification", "type", "nick_name", "description", "size", "content"};
    static final String[] COMPLAIN = {"id", "status", "registration_id", "type", "date", "subject", "feedback"};
    static final String IN_PROGRESS = "Report card in progress!";

    static void register(SchoolServer server) {
        Store store = server.store;

        // Library: the school's catalogue, its authors, subjects, and the books lent to a user.
        server.on("allBooks", call -> ok("bookscatalog", list(store.where("books", "subdomain", call.get("subdomain")), BOOK)));
        server.on("author", call -> ok("author", list(store.where("authors", "subdomain", call.get("subdomain")),
                "id", "name", "isbn", "author_id", "publisher_id", "image")));
        server.on("authorBooks", call -> ok("book", list(store.where("books", "subdomain", call.get("subdomain"),
                "author_id", call.get("author")), BOOK)));
        SchoolServer.Endpoint subjects = call -> {
            Map<String, JSONObject> first = new LinkedHashMap<>();
            for (JSONObject book : store.where("books", "subdomain", call.get("subdomain"))) {
                first.putIfAbsent(book.getString("subject"), book);
            }
            return ok("book", list(new ArrayList<>(first.values()), "id", "name", "isbn", "subject", "publisher_id", "image"));
        };
        server.on("categoryLib", subjects);
        server.on("categoryBooks", subjects);
        SchoolServer.Endpoint subjectBooks = call -> ok("book", list(store.where("books", "subdomain", call.get("subdomain"),
                "subject", call.get("subject")), BOOK));
        server.on("book", subjectBooks);
        server.on("subjectBooks", subjectBooks);
        server.on("borrowBook", call -> {
            List<JSONObject> lent = new ArrayList<>();
            for (JSONObject issue : store.where("book_issues", "user_id", call.get("user_id"), "return_date", "")) {
                lent.add(store.one("books", "id", issue.getString("book_id")));
            }
            return ok("book", list(lent, BOOK));
        });
        server.on("issuedBooks", call -> {
            List<JSONObject> issued = new ArrayList<>();
            for (JSONObject issue : store.where("book_issues", "user_id", call.get("student_id"))) {
                JSONObject book = store.one("books", "id", issue.getString("book_id"));
                issued.add(new JSONObject().put("name", book.getString("name")).put("image", book.getString("image"))
                        .put("issue_date", issue.getString("issue_date")).put("return_date", issue.getString("return_date"))
                        .put("bar_code", issue.getString("bar_code")));
            }
            return ok("bookissuereturn", list(issued));
        });

        // Complaints: a student's go to the class teacher; both sides read a thread and add replies.
        server.on("complaints", call -> ok("complains", list(store.where("complaints", "student_id", call.get("student_id")), COMPLAIN)));
        server.on("complains", call -> ok("complains", list(store.where("complaints", "faculty_row_id", call.get("faculty_row_id")), COMPLAIN)));
        server.on("submitComplaint", call -> {
            JSONObject student = store.one("users", "user_id", call.get("student_id"));
            if (student == null || call.get("message").isEmpty() || call.get("subject").isEmpty()) {
                return error("Complaint not sent");
            }
            JSONObject teacher = store.one("users", "userrole", "teacher", "subdomain", student.getString("subdomain"),
                    "empname", student.optString("class_teacher"));
            store.insert("complaints", "student_id", student.getString("user_id"), "registration_id", student.getString("username"),
                    "faculty_row_id", teacher == null ? "" : teacher.getString("faculty_row_id"), "type", call.get("type"),
                    "subject", call.get("subject"), "feedback", call.get("message"), "date", LocalDate.now().toString(), "status", "0");
            return ok("error_msg", "Sent");
        });
        server.on("reply", call -> thread(store, store.one("complaints", "id", call.get("complain_id"), "student_id", call.get("student_id"))));
        server.on("complainReplies", call -> {
            JSONObject teacher = store.one("users", "user_id", call.get("teacher_id"));
            return thread(store, teacher == null ? null
                    : store.one("complaints", "id", call.get("complain_id"), "faculty_row_id", teacher.getString("faculty_row_id")));
        });
        server.on("message", call -> addReply(store, call, call.get("student_id")));
        server.on("sendMessage", call -> addReply(store, call, call.get("teacher_id")));

        // Report cards: a section's terms, a term's assessments, and each student's marks per subject.
        SchoolServer.Endpoint terms = call -> ok("term", list(store.where("terms", "section_id", call.get("section")), "term_id", "term"));
        server.on("reportStudent", terms);
        server.on("section", terms);
        SchoolServer.Endpoint assessments = call -> ok("assessment", list(store.where("assessments", "term_id", call.get("term_id")),
                "term_id", "assessment", "max_marks", "assessment_id"));
        server.on("detailStudent", assessments);
        server.on("assessment", assessments);
        SchoolServer.Endpoint marks = call -> {
            List<JSONObject> rows = store.where("marks", "student_id", call.get("student_id"), "term_id", call.get("term_id"),
                    "assessment_id", call.get("assessment_id"));
            return ok("status", rows.isEmpty() ? IN_PROGRESS : "", "assessment", list(rows, "subject", "mark", "total_marks"));
        };
        server.on("finalStudent", marks);
        server.on("studentDetails", marks);
        server.on("studentList", call -> {
            JSONObject term = store.one("terms", "term_id", call.get("term_id"));
            JSONArray students = new JSONArray();
            for (JSONObject student : term == null ? new ArrayList<JSONObject>()
                    : store.where("users", "userrole", "student", "sections_idstu", term.getString("section_id"))) {
                int obtained = 0;
                int max = 0;
                for (JSONObject mark : store.where("marks", "student_id", student.getString("user_id"),
                        "term_id", call.get("term_id"), "assessment_id", call.get("assessment_id"))) {
                    obtained += Integer.parseInt(mark.getString("mark"));
                    max += Integer.parseInt(mark.getString("total_marks"));
                }
                students.put(new JSONObject().put("name", student.getString("empname")).put("student_id", student.getString("user_id"))
                        .put("obtained", String.valueOf(obtained)).put("max_mark", String.valueOf(max)));
            }
            return ok("assessment", students);
        });
        // A teacher's classes and, of one class, the sections the teacher teaches.
        server.on("faculty", call -> {
            Map<String, JSONObject> classes = new LinkedHashMap<>();
            for (JSONObject taught : taught(store, call.get("faculty_id"))) {
                classes.putIfAbsent(taught.getString("class_id"), store.one("classes", "id", taught.getString("class_id")));
            }
            return ok("class", list(new ArrayList<>(classes.values()), "id", "class"));
        });
        server.on("class", call -> {
            Map<String, JSONObject> sections = new LinkedHashMap<>();
            for (JSONObject taught : taught(store, call.get("faculty_id"))) {
                if (taught.getString("class_id").equals(call.get("class_id"))) {
                    sections.putIfAbsent(taught.getString("section_id"), store.one("sections", "id", taught.getString("section_id")));
                }
            }
            return ok("section", list(new ArrayList<>(sections.values()), "id", "section"));
        });
    }

    /** The faculty_classes rows of the teacher with this user id. */
    static List<JSONObject> taught(Store store, String userId) throws Exception {
        JSONObject teacher = store.one("users", "user_id", userId);
        return teacher == null ? new ArrayList<>() : store.where("faculty_classes", "faculty_id", teacher.getString("faculty_id_words"));
    }

    /** One row per reply to the complaint (one row with no reply when it has none), each with the complaint's fields. */
    static JSONObject thread(Store store, JSONObject complaint) throws Exception {
        if (complaint == null) {
            return error("No such complaint");
        }
        JSONArray rows = new JSONArray();
        List<JSONObject> replies = store.where("complaint_replies", "complain_id", complaint.getString("id"));
        for (JSONObject reply : replies.isEmpty() ? List.of(new JSONObject()) : replies) {
            rows.put(new JSONObject(complaint, COMPLAIN).put("reply", reply.optString("reply"))
                    .put("reply_from", reply.optString("reply_from")).put("reply_date", reply.optString("reply_date")));
        }
        return ok("complains", rows);
    }

    /** Adds the sender's reply to complaint c_id; "from" is the sender of the reply answered. */
    static JSONObject addReply(Store store, SchoolServer.Call call, String senderId) throws Exception {
        JSONObject sender = store.one("users", "user_id", senderId);
        if (sender == null || store.one("complaints", "id", call.get("c_id")) == null || call.get("message").isEmpty()) {
            return error("Message not sent");
        }
        store.insert("complaint_replies", "complain_id", call.get("c_id"), "reply", call.get("message"),
                "reply_from", sender.getString("username"), "reply_to", call.get("from"), "reply_date", LocalDate.now().toString());
        return ok("error_msg", "Message sent");
    }
}
