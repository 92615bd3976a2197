package app.rating.requests;

public class BookItem {
    public String name, isbn, author, image;

    /**
     * The id and publisher id are accepted but not stored; the author id is kept as author.
     */
    public BookItem(String id, String name, String isbn, String author, String publisherId, String image) {
        this.name = name;
        this.isbn = isbn;
        this.author = author;
        this.image = image;
    }
}
