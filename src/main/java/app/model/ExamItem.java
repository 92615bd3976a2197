package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.ExamModel;

/**
 * The same exam record as ExamModel plus its answer-sheet status (the 21st argument). It travels
 * to the exam viewer inside the Intent, so it is Parcelable. The exam id is also kept as id, pdf
 * as pdf and pdf_path as attachmentUrl.
 */
public class ExamItem extends ExamModel implements Parcelable {
    public String id, pdf, attachmentUrl, status;

    public ExamItem(String id, String termId, String assessmentId, String classId, String sectionId, String subjectId, String sessionId, String examDate, String startTime, String endTime, String duration, String noOfQuestions, String maxMarks, String details, String pdf, String pdfPath, String userId, String facultyId, String created, String subject, String status) {
        super(id, termId, assessmentId, classId, sectionId, subjectId, sessionId, examDate, startTime, endTime, duration, noOfQuestions, maxMarks, details, pdf, pdfPath, userId, facultyId, created, subject);
        this.id = id;
        this.pdf = pdf;
        this.attachmentUrl = pdfPath;
        this.status = status;
    }

    /**
     * Reads the stored fields back in the order writeToParcel wrote them; the ids that are not
     * stored come back empty.
     */
    public ExamItem(Parcel in) {
        this(in.readString(), "", "", "", "", "", "", in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), "", "", "",
                in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(examDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(duration);
        dest.writeString(noOfQuestions);
        dest.writeString(maxMarks);
        dest.writeString(details);
        dest.writeString(pdf);
        dest.writeString(pdfPath);
        dest.writeString(subject);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExamItem> CREATOR = new Creator<ExamItem>() {
        @Override
        public ExamItem createFromParcel(Parcel in) {
            return new ExamItem(in);
        }

        @Override
        public ExamItem[] newArray(int size) {
            return new ExamItem[size];
        }
    };

    /**
     * The exam date is the date the answer sheet is due.
     */
    public String getSubmissionDate() {
        return examDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPdfPath() {
        return pdfPath;
    }
}
