package app.model2;

import app.model.StudentProfile;

/**
 * A library book: the same 26-String record as StudentProfile, under the names the book lists
 * read. They are the eight values StudentProfile keeps: name, author id, edition year, language,
 * page count, subject, publisher id and image path.
 */
public class SubjectBook extends StudentProfile {
    public String bookName, authorName, edition, language, pages, subject, publishBy, imageUrl;

    public SubjectBook(String id, String school_id, String name, String isbn, String author_id, String publisher_id, String category_id, String edition, String total_book, String avl_book, String image, String page, String tag, String mfn, String edition_year, String volume, String language, String subject, String class_id, String price, String classification, String type, String nick_name, String description, String size, String content) {
        super(id, school_id, name, isbn, author_id, publisher_id, category_id, edition, total_book, avl_book, image, page, tag, mfn, edition_year, volume, language, subject, class_id, price, classification, type, nick_name, description, size, content);
        this.bookName = name;
        this.authorName = author_id;
        this.edition = edition_year;
        this.language = language;
        this.pages = page;
        this.subject = subject;
        this.publishBy = publisher_id;
        this.imageUrl = image;
    }
}
