package app.model;

import app.model2.Record;

/**
 * One subject's mark: the same record as Record (title = subject, subtitle = mark, detail = total
 * marks).
 */
public class MarkItem extends Record {

    public MarkItem(String subject, String mark, String totalMarks) {
        super(subject, mark, totalMarks);
    }
}
