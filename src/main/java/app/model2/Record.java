/*
 * Holds a title, a subtitle and a detail string exactly as passed to the constructor.
 */
package app.model2;

public class Record {
    public String detail;
    public String subtitle;
    public String title;

    public Record(String title, String subtitle, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
