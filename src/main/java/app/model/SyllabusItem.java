/*
 * Holds one syllabus entry as six public Strings, stored exactly as passed, with no checks or
 * conversion.
 */
package app.model;

public class SyllabusItem {
    public String topic, topicDetail, id, terms, subject, assessment;

    public SyllabusItem(String topic, String topicDetail, String id, String terms, String subject, String assessment) {
        this.topic = topic;
        this.topicDetail = topicDetail;
        this.id = id;
        this.terms = terms;
        this.subject = subject;
        this.assessment = assessment;
    }
}
