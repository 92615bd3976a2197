/*
 * Keeps only the id of a link; getUrl and toString both return it.
 */
package app.model;

public class WebLink {public String id;
    public WebLink(String id, String title, String type, String access) {
        this.id = id;
    }
    public String getUrl() {
        return id;
    }
    @Override
    public String toString() {
        return id;
    }
}
