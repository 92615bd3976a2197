package app.model;

/**
 * Keeps only the title; every other constructor argument is discarded.
 */
public class TitleItem {public String title;
    public TitleItem(String roll_id, String name, String status, String title, String created, String file_path) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
}
