package app.school.teacher.homework.model;

/**
 * The same homework record as app.rating.model.homework.HomeworkItem, plus the names the teacher
 * screens read: studentClass (the class), description (the details) and homeworkId.
 */
public class HomeworkItem extends app.rating.model.homework.HomeworkItem {
    public String studentClass, description, homeworkId;

    public HomeworkItem(String title, String assignDate, String submissionDate, String subjectName, String document, String sessionId, String hwType, String itemList, String classId, String sectionId, String studentClass, String section, String homeworkId) {
        super(title, assignDate, submissionDate, subjectName, document, sessionId, hwType, itemList, classId, sectionId, studentClass, section, homeworkId);
        this.studentClass = studentClass;
        this.description = itemList;
        this.homeworkId = homeworkId;
    }
}
