package app.model;

public class MessageItem {public String header,body,timestamp;

    /**
     * Stores title as header, photo as body and created as timestamp; getTitle returns the body.
     */
    public MessageItem(String id, String classId, String sectionId, String sessionId, String title, String photo, String date, String created, String platform) {
        this.header = title;
        this.body = photo;
        this.timestamp = created;
    }
    public String getTitle() {
        return body;
    }
}
