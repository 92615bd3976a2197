package app.model;

public class BannerItem {public String link;
    /**
     * Only the link is stored; photo, status and the rest are dropped.
     */
    public BannerItem(String photo, String status, String created, String link, String unused, String unused1) {
        this.link = link;
    }
    public String getLink() {
        return link;
    }
}
