package app.model;

public class AssessmentItem {
    public String termId, assessment, maxMarks, assessmentId;

    public AssessmentItem(String termId, String assessment, String maxMarks, String assessmentId) {
        this.termId = termId;
        this.assessment = assessment;
        this.maxMarks = maxMarks;
        this.assessmentId = assessmentId;
    }

    /**
     * Returns the assessment name so a spinner shows it as the label.
     */
    @Override
    public String toString() {
        return assessment;
    }
}
