/*
 * Holds one shared video link with its section, class, title and id; every value is stored
 * unparsed as a String.
 */
package app.model2;

public class YoutubeLink {
    public String section, className, title, link, linkId;

    /**
     * The session id is accepted but not stored.
     */
    public YoutubeLink(String section, String className, String sessionId, String title, String link, String linkId) {
        this.section = section;
        this.className = className;
        this.title = title;
        this.link = link;
        this.linkId = linkId;
    }
}
