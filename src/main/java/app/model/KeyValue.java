/*
 * Pairs a key with a value; only the value has a getter.
 */
package app.model;

public class KeyValue {

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key, value;

    public String getValue() {
        return value;
    }
}
