package app.model2;

public class ExamModel {
    public String examId, examDate, startTime, endTime, duration, noOfQuestions, maxMarks, details, attachmentName, pdfPath, subject;

    /**
     * Twenty positional Strings in the order of the exam list reply. Term, assessment, class,
     * section, subject and session ids, user id, faculty id and created are accepted but not
     * stored. pdf is kept as attachmentName and pdf_path as pdfPath.
     */
    public ExamModel(String id, String termId, String assessmentId, String classId, String sectionId, String subjectId, String sessionId, String examDate, String startTime, String endTime, String duration, String noOfQuestions, String maxMarks, String details, String pdf, String pdfPath, String userId, String facultyId, String created, String subject) {
        this.examId = id;
        this.examDate = examDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.noOfQuestions = noOfQuestions;
        this.maxMarks = maxMarks;
        this.details = details;
        this.attachmentName = pdf;
        this.pdfPath = pdfPath;
        this.subject = subject;
    }

    public String getPdfUrl() {
        return pdfPath;
    }

    /**
     * The details field carries the link shown in the youtube-link row.
     */
    public String getYoutubeLink() {
        return details;
    }

    public String getStartTimeText() {
        return startTime;
    }
}
