package app.model;

public class OptionItem {public String code,label;
    /**
     * Only code and label are kept; the other six arguments are ignored.
     */
    public OptionItem(String id, String code, String status, String created, String unused, String label, String unused1, String unused2) {
        this.code = code;
        this.label = label;
    }
    public String getLabel() {
        return label;
    }
}
