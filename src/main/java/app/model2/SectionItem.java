package app.model2;

/**
 * A spinner entry (id, name); the same record as Category, whose toString shows the name.
 */
public class SectionItem extends Category {

    public SectionItem(String id, String name) {
        super(id, name);
    }
}
