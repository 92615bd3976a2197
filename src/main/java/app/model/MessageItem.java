package app.model;

public class MessageItem {public String header,body,timestamp;

    /**
     * Stores h as header and des as body; getTitle returns the body.
     */
    public MessageItem(String imageView3, String band, String band_name, String channel_name, String h, String des, String img, String timestamp, String id) {
        this.header = h;
        this.body = des;
        this.timestamp = timestamp;
    }
    public String getTitle() {
        return body;
    }
}
