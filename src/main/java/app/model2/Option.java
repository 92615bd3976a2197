/*
 * Holds an id and a name as given, and exposes the name through getName.
 */
package app.model2;

public class Option {
    public String id;
    public String name;

    public Option(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
