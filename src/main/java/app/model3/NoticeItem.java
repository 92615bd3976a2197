package app.model3;

public class NoticeItem {
    public String subject, notification, date;

    /**
     * The status is accepted but not stored.
     */
    public NoticeItem(String subject, String notification, String status, String date) {
        this.subject = subject;
        this.notification = notification;
        this.date = date;
    }
}
