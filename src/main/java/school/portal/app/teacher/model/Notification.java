package school.portal.app.teacher.model;

import app.model.NewsItem;

/**
 * The same record as NewsItem, read as message (the notification text) and url (the attachment
 * path) by the teacher screens.
 */
public class Notification extends NewsItem {
    public String message, url;

    public Notification(String subject, String notification, String status, String date, String attachmentName, String attachmentPath) {
        super(subject, notification, status, date, attachmentName, attachmentPath);
        this.message = notification;
        this.url = attachmentPath;
    }
}
