/*
 * Gives the UI model package its own book type with no fields or behaviour of its own; every value
 * is stored by the parent record.
 */
package app.school.core.ui.model;

/**
 * The same book record as app.model2.BookItem.
 */
public class BookItem extends app.model2.BookItem {

    /**
     * Takes twenty-six strings, counts and price included, and passes them by position, so a
     * swapped argument lands in the wrong field without any error.
     */
    public BookItem(String id, String school_id, String name, String isbn, String author_id, String publisher_id, String category_id, String edition, String total_book, String avl_book, String image, String page, String tag, String mfn, String edition_year, String volume, String language, String subject, String class_id, String price, String classification, String type, String nick_name, String description, String size, String content) {
        super(id, school_id, name, isbn, author_id, publisher_id, category_id, edition, total_book, avl_book, image, page, tag, mfn, edition_year, volume, language, subject, class_id, price, classification, type, nick_name, description, size, content);
    }
}
