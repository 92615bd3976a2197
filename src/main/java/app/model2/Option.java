package app.model2;

public class Option {
    public String id;
    public String name;

    /**
     * The first argument becomes id, the second becomes name.
     */
    public Option(String str, String str2) {
        id = str;
        name = str2;
    }

    public String getName() {
        return name;
    }
}
