package app.model2;

public class Banner {
    public String key;
    public String value;

    /**
     * Keeps the second argument as key and the sixth as value.
     */
    public Banner(String str, String str2, String str3, String str5, String str6, String str7, String str8, String str9) {

        key = str2;
        value = str7;

    }

    public String getValue() {
        return value;
    }

}
