package app.school.main.feature.model;

import app.model.AssessmentItem;

/**
 * The same record as AssessmentItem: term id, assessment name, maximum marks, assessment id.
 */
public class Assessment extends AssessmentItem {

    public Assessment(String termId, String assessment, String maxMarks, String assessmentId) {
        super(termId, assessment, maxMarks, assessmentId);
    }
}
