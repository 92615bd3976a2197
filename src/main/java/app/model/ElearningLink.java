/*
 * Keeps only the id of an e-learning link; getUrl and toString both return it.
 */
package app.model;

public class ElearningLink {public String id;

    public ElearningLink(String id, String title, String type, String start_date) {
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
