package app.model;

import app.model2.Category;

/**
 * A term spinner entry (id, name); the same record as Category, whose toString shows the name.
 */
public class TermItem extends Category {

    public TermItem(String id, String name) {
        super(id, name);
    }
}
