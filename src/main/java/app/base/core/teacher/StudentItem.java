package app.base.core.teacher;

public class StudentItem {
    public String studentId, name, photo, rollNo, rollNumber, status;
    /**
     * Not in the student list reply; they stay null.
     */
    public String classId, sectionId, subjectId, date;

    /**
     * registration_id, scholar_id, attid and session_id are accepted but not stored. The roll number
     * is kept under both names its readers use.
     */
    public StudentItem(String studentId, String name, String photo, String registrationId, String scholarId, String rollNo, String status, String attendanceId, String sessionId) {
        this.studentId = studentId;
        this.name = name;
        this.photo = photo;
        this.rollNo = rollNo;
        this.rollNumber = rollNo;
        this.status = status;
    }
}
