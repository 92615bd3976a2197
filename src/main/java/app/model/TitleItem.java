package app.model;

/**
 * Keeps only the title and the name; every other constructor argument is discarded.
 */
public class TitleItem {public String title;
    public String name;
    public TitleItem(String roll_id, String name, String status, String title, String created, String file_path) {
        this.title = title;
        this.name = name;
    }
    public String getTitle() {
        return title;
    }
}
