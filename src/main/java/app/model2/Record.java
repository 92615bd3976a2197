package app.model2;

public class Record {
    public String detail;
    public String subtitle;
    public String title;

    /**
     * Arguments map in order to title, subtitle, then detail.
     */
    public Record(String str, String str2, String str3) {
        this.title = str;
        this.subtitle = str2;
        detail = str3;
    }
}
