// The stub server's endpoints for fees, payments and online exams.
package stubserver;

import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static stubserver.Store.error;
import static stubserver.Store.list;
import static stubserver.Store.ok;

public class FeesRoutes {

    static final String[] EXAM_KEYS = {"id", "term_id", "assessment_id", "class_id", "section_id", "subject_id",
            "session_id", "exam_date", "start_time", "end_time", "duration", "no_of_question", "max_marks", "details",
            "pdf", "pdf_path", "user_id", "faculty_id", "created", "subject"};

    static void register(SchoolServer server) {
        Store store = server.store;

        // "API" names the data set: the student's unpaid fees, their paid transactions, or the fee
        // heads one transaction ("id") paid.
        server.on("fees", call -> {
            String student = call.get("student_id");
            switch (call.get("API")) {
                case "fees":
                    return ok("fees", list(store.where("fees", "student_id", student, "transaction_id", ""),
                            "id", "fhead", "term", "defult_amount"));
                case "transactions":
                    return ok("transactions", list(store.where("fee_transactions", "student_id", student)));
                case "receipt":
                    List<JSONObject> paid = new ArrayList<>();
                    for (JSONObject fee : store.where("fees", "student_id", student, "transaction_id", call.get("id"))) {
                        paid.add(new JSONObject(fee.toString()).put("amount", fee.getString("defult_amount")));
                    }
                    return ok("receipt", list(paid, "fhead", "term", "amount"));
                default:
                    return error("Unknown API");
            }
        });
        // The gateway's answer for the fees in fee_ids ("[304, 305]"): one transaction that marks them paid.
        server.on("payment", call -> {
            List<JSONObject> fees = new ArrayList<>();
            for (String id : ids(call.get("fee_ids"))) {
                fees.addAll(store.where("fees", "id", id, "student_id", call.get("student_id"), "transaction_id", ""));
            }
            if (fees.isEmpty()) {
                return error("No unpaid fees to record");
            }
            int total = 0;
            List<String> terms = new ArrayList<>();
            for (JSONObject fee : fees) {
                total += Integer.parseInt(fee.getString("defult_amount"));
                if (!terms.contains(fee.getString("term"))) {
                    terms.add(fee.getString("term"));
                }
            }
            JSONObject paid = store.insert("fee_transactions", "student_id", call.get("student_id"),
                    "description", String.join(", ", terms) + " fees", "paid_amount", String.valueOf(total), "fine", "0",
                    "mode", "Online", "paid_date", LocalDate.now().toString(), "due_fee", "0", "concession", "0",
                    "keys", call.get("keys"), "values", call.get("values"));
            for (JSONObject fee : fees) {
                fee.put("transaction_id", paid.getString("id"));
            }
            return ok("error_msg", "Payment recorded", "id", paid.getString("id"));
        });
        // The bank's payment page (an outside service): a plain stand-in page that takes no payment.
        server.on("bank/pay", call -> "<html><body><h1>Bank fee payment</h1>"
                + "<p>Stand-in page: no payment is taken here.</p></body></html>");

        server.on("termList", call -> terms(store));
        server.on("terms", call -> terms(store));
        server.on("assessmentList", call -> assessments(store, call.get("term_id")));
        server.on("assessments", call -> assessments(store, call.get("term_id")));
        // The sections of a class that the faculty (posted as its user id) teaches.
        server.on("sections", call -> {
            List<JSONObject> sections = new ArrayList<>();
            for (JSONObject taught : store.where("faculty_classes", "faculty_id", facultyOf(store, call.get("faculty_id")),
                    "class_id", call.get("class_id"))) {
                JSONObject section = store.one("sections", "id", taught.getString("section_id"));
                if (!sections.contains(section)) {
                    sections.add(section);
                }
            }
            return sections.isEmpty() ? error("No section found") : ok("section", list(sections, "id", "section"));
        });
        // The subjects the user teaches in a class and section, under the key "exam".
        server.on("exams", call -> {
            List<JSONObject> subjects = new ArrayList<>();
            for (JSONObject taught : store.where("faculty_classes", "faculty_id", facultyOf(store, call.get("user_id")),
                    "class_id", call.get("class_id"), "section_id", call.get("section_id"))) {
                JSONObject subject = new JSONObject(store.one("subjects", "id", taught.getString("subject_id")).toString());
                subjects.add(subject.put("subject", subject.getString("subject_name")));
            }
            return subjects.isEmpty() ? error("No subject found") : ok("exam", list(subjects, "id", "subject"));
        });

        // A student's exams: their class, their section or all sections, the term and assessment.
        server.on("onlineExam", call -> {
            List<JSONObject> exams = new ArrayList<>();
            for (JSONObject exam : store.where("online_exams", "class_id", call.get("class_id"),
                    "term_id", call.get("term_id"), "assessment_id", call.get("assessment_id"))) {
                if (exam.getString("section_id").isEmpty() || exam.getString("section_id").equals(call.get("section_id"))) {
                    exams.add(exam);
                }
            }
            return exams(server, exams);
        });
        // A teacher's own exams, narrowed by each filter that is posted.
        server.on("examList", call -> {
            List<JSONObject> exams = new ArrayList<>();
            for (JSONObject exam : store.where("online_exams", "user_id", call.get("user_id"))) {
                boolean match = true;
                for (String key : new String[]{"class_id", "section_id", "term_id", "assessment_id", "subject_id"}) {
                    match &= call.get(key).isEmpty() || exam.getString(key).equals(call.get(key));
                }
                if (match) {
                    exams.add(exam);
                }
            }
            return exams(server, exams);
        });
        server.on("beginExam", call -> {
            JSONObject exam = store.one("online_exams", "id", call.get("online_exam_id"), "class_id", call.get("class_id"));
            if (exam == null || !store.where("answer_sheets", "online_exam_id", call.get("online_exam_id"),
                    "user_id", call.get("user_id")).isEmpty()) {
                return error("Cannot begin this exam");
            }
            store.insert("exam_attempts", "online_exam_id", exam.getString("id"), "user_id", call.get("user_id"),
                    "registration_id", call.get("registration_id"), "time", call.get("time"));
            return ok("error_msg", "Exam begun");
        });
        server.on("addOnlineExam", call -> {
            SchoolServer.Upload paper = call.files.get("attachments");
            JSONObject subject = store.one("subjects", "id", call.get("subject_id"), "class_id", call.get("class_id"));
            JSONObject teacher = store.one("users", "user_id", call.get("user_id"));
            JSONObject fields = edited(call);
            if (paper == null || subject == null || teacher == null || fields == null) {
                return error("Exam not added");
            }
            String path = store.save("files/" + call.get("subdomain") + "/online_exam", paper);
            JSONObject exam = store.insert("online_exams", "term_id", call.get("term_id"),
                    "assessment_id", call.get("assessment_id"), "class_id", call.get("class_id"),
                    "section_id", call.get("section"), "subject_id", call.get("subject_id"),
                    "session_id", call.get("academic_session"), "pdf", paper.fileName, "pdf_path", path,
                    "user_id", call.get("user_id"), "faculty_id", teacher.getString("faculty_id_words"),
                    "created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "subject", subject.getString("subject_name"));
            copy(fields, exam);
            return ok("error_msg", "Exam added");
        });
        server.on("updateExam", call -> {
            JSONObject exam = store.one("online_exams", "id", call.get("online_exam_id"), "user_id", call.get("user_id"));
            JSONObject fields = edited(call);
            if (exam == null || fields == null) {
                return error("Exam not updated");
            }
            copy(fields, exam);
            return ok("error_msg", "Exam updated");
        });
        server.on("deleteExam", call -> {
            JSONObject exam = store.one("online_exams", "id", call.get("online_exam_id"), "user_id", call.get("user_id"));
            if (exam == null) {
                return error("Exam not found");
            }
            store.rows("online_exams").remove(exam);
            return ok("error_msg", "Exam deleted");
        });
        // One address, two uploads: an answer sheet for an online exam, or (with student_id) the
        // student's new profile photo, served from the school's student photo folder.
        server.on("upload", call -> {
            SchoolServer.Upload sheet = call.files.get("attachments");
            if (!call.params.containsKey("online_exam_id")) {
                JSONObject student = store.one("users", "user_id", call.get("student_id"), "subdomain", call.get("subdomain"));
                if (sheet == null || student == null) {
                    return error("Photo not uploaded");
                }
                store.save("files/" + call.get("subdomain") + "/students", sheet);
                student.put("userphoto", sheet.fileName);
                return ok("error_msg", "Photo uploaded");
            }
            JSONObject exam = store.one("online_exams", "id", call.get("online_exam_id"));
            if (sheet == null || exam == null) {
                return error("Answer sheet not uploaded");
            }
            String path = store.save("files/" + call.get("subdomain") + "/answer_sheets", sheet);
            store.insert("answer_sheets", "online_exam_id", exam.getString("id"), "user_id", call.get("user_id"),
                    "registration_id", call.get("registration_id"), "class_id", call.get("class_id"),
                    "section", call.get("section"), "file", path);
            return ok("error_msg", "Answer sheet uploaded");
        });
    }

    static JSONObject terms(Store store) throws Exception {
        List<JSONObject> terms = store.rows("exam_terms");
        return terms.isEmpty() ? error("Term and Assessment not found") : ok("term", list(terms, "id", "term"));
    }

    static JSONObject assessments(Store store, String term) throws Exception {
        return ok("assessment", list(store.where("exam_assessments", "term_id", term),
                "term_id", "assessment", "max_marks", "assessment_id"));
    }

    /** The exams with their paper's full address; none is an error. */
    static JSONObject exams(SchoolServer server, List<JSONObject> rows) throws Exception {
        if (rows.isEmpty()) {
            return error("Not Found");
        }
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject exam = new JSONObject(row.toString());
            shown.add(exam.put("pdf_path", server.url() + exam.getString("pdf_path")));
        }
        return ok("exam", list(shown, EXAM_KEYS));
    }

    /**
     * The posted exam fields; picked dates (d-M-yyyy) and times (H:m) are kept as yyyy-MM-dd and
     * HH:mm. Null when a date or time can't be read.
     */
    static JSONObject edited(SchoolServer.Call call) throws Exception {
        JSONObject fields = new JSONObject();
        for (String key : new String[]{"duration", "no_of_question", "max_marks", "details"}) {
            fields.put(key, call.get(key));
        }
        try {
            String[] date = call.get("exam_date").split("-");
            fields.put("exam_date", date[0].length() == 4 ? LocalDate.parse(call.get("exam_date")).toString()
                    : LocalDate.of(Integer.parseInt(date[2]), Integer.parseInt(date[1]), Integer.parseInt(date[0])).toString());
            for (String key : new String[]{"start_time", "end_time"}) {
                String[] time = call.get(key).split(":");
                fields.put(key, LocalTime.of(Integer.parseInt(time[0]), Integer.parseInt(time[1]))
                        .format(DateTimeFormatter.ofPattern("HH:mm")));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return fields;
    }

    static void copy(JSONObject from, JSONObject to) throws Exception {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    /** The faculty id (as in faculty_classes) of the user with this user id. */
    static String facultyOf(Store store, String userId) {
        JSONObject user = store.one("users", "user_id", userId);
        return user == null ? "" : user.optString("faculty_id_words");
    }

    /** The ids of a list written as "[304, 305]". */
    static List<String> ids(String written) {
        return Arrays.asList(written.replaceAll("[\\[\\] ]", "").split(","));
    }
}
