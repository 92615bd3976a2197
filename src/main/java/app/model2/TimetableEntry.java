/*
 * Keeps one timetable period: day, period, start and end times and subject, each stored as a
 * String exactly as given, with no parsing.
 */
package app.model2;

public class TimetableEntry {
    public String day, period, startTime, endTime, subject;

    /**
     * Teacher and gender are accepted but not stored.
     */
    public TimetableEntry(String day, String period, String startTime, String endTime, String subject, String teacher, String gender) {
        this.day = day;
        this.period = period;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subject = subject;
    }
}
