/*
 * Holds the first constructor argument as title and ignores the other three, and toString returns
 * the title.
 */
package app.model2;

public class Lesson {
    public String title;


    public Lesson(String title, String str2, String str3, String str4) {

        this.title = title;

    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
