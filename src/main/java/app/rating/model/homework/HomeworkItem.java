package app.rating.model.homework;

public class HomeworkItem {
    public String title, assignDate, submissionDate, subjectName, document, attachment, details, classValue, section;

    /**
     * Thirteen positional Strings in the order of the homeworklist reply; session id, type, class
     * id, section id and id are accepted but not stored here. The document is also the attachment,
     * and itemList holds the details.
     */
    public HomeworkItem(String title, String assignDate, String submissionDate, String subjectName, String document, String sessionId, String hwType, String itemList, String classId, String sectionId, String classValue, String section, String id) {
        this.title = title;
        this.assignDate = assignDate;
        this.submissionDate = submissionDate;
        this.subjectName = subjectName;
        this.document = document;
        this.attachment = document;
        this.details = itemList;
        this.classValue = classValue;
        this.section = section;
    }

    public String getAssignDate() {
        return assignDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSection() {
        return section;
    }
}
