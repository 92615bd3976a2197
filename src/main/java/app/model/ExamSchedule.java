/*
 * Holds one exam schedule row for display; the constructor keeps six of its ten arguments and
 * drops id, class_id, section_id and created.
 */
package app.model;

public class ExamSchedule {
    public String start_time,
    end_time,
    period,
    date,
    day_exam,
    subject;
    public ExamSchedule(String id, String class_id, String section_id, String start_time, String end_time, String period, String date, String day_exam, String subject, String created) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.period = period;
        this.date = date;
        this.day_exam = day_exam;
        this.subject = subject;
    }
}
