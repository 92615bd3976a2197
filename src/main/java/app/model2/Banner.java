/*
 * Keeps two of eight constructor arguments: title becomes key and images becomes value, and the
 * rest are dropped.
 */
package app.model2;

public class Banner {
    public String key;
    public String value;

    public Banner(String id, String title, String created, String modified, String categorySlug, String images, String publishDate, String userId) {

        key = title;
        value = images;

    }

    public String getValue() {
        return value;
    }

}
