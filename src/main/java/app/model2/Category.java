/*
 * Pairs an id with a name, and toString returns only the name.
 */
package app.model2;

public class Category {
    public String id;
    public String name;

    public Category(String id, String name) {

        this.name = name;
        this.id = id;
    }


    @Override
    public String toString() {
        return name;
    }
}
