package app.model;

public class BannerItem {public String link;
    /**
     * Only the subject is stored, as link; the rest are dropped.
     */
    public BannerItem(String id, String name, String isbn, String subject, String publisherId, String image) {
        this.link = subject;
    }
    public String getLink() {
        return link;
    }
}
