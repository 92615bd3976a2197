package app.model;

import app.model3.NoticeItem;

/**
 * A NoticeItem (subject, notification, status, date) with an attachment name and path.
 */
public class NewsItem extends NoticeItem {
    public String attachmentName, attachmentPath;

    public NewsItem(String subject, String notification, String status, String date, String attachmentName, String attachmentPath) {
        super(subject, notification, status, date);
        this.attachmentName = attachmentName;
        this.attachmentPath = attachmentPath;
    }
}
