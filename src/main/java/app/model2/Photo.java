/*
 * Keeps only the fourth constructor argument as url and drops the other five.
 */
package app.model2;

public class Photo {
    public String url;

    public Photo(String str, String str2, String str3, String url, String str6, String str7) {
        this.url = url;

    }

    public String getUrl() {
        return url;
    }

}
