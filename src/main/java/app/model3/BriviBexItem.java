package app.model3;

/**
 * The same record as NoticeItem: subject, notification, status, date.
 */
public class BriviBexItem extends NoticeItem {

    public BriviBexItem(String subject, String notification, String status, String date) {
        super(subject, notification, status, date);
    }
}
