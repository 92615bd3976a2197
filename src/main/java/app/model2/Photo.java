package app.model2;

public class Photo {
    public String url;

    /**
     * Only the fourth argument is kept, as url; the rest are ignored.
     */
    public Photo(String str, String str2, String str3, String str5, String str6, String str7) {
        url = str5;

    }

    public String getUrl() {
        return url;
    }

}
