package app.school.core.ui.model;

import school.portal.app.teacher.model.Notification;

/**
 * The same record as Notification, which the notification adapter lists.
 */
public class NoticeItem extends Notification {

    public NoticeItem(String subject, String notification, String status, String date, String attachmentName, String attachmentPath) {
        super(subject, notification, status, date, attachmentName, attachmentPath);
    }
}
