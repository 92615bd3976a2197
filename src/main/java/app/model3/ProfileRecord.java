/*
 * Holds two public strings, name and email, filled from two of the constructor's eight arguments.
 */
package app.model3;

public class ProfileRecord {
    public String name;
    public String email;

    public ProfileRecord(String id, String title, String created, String modified, String categorySlug, String image, String publishDate, String userId) {
        this.name = id;
        this.email = image;
    }
}
