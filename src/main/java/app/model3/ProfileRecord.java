package app.model3;

public class ProfileRecord {
    public String name;
    public String email;

    /**
     * Only the first and sixth arguments are kept; the other six are ignored.
     */
    public ProfileRecord(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        this.name = s;
        this.email = s5;
    }
}
