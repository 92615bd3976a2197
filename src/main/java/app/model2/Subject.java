package app.model2;

public class Subject {
    public String name;

    /**
     * Only the fourth argument, subject, is stored as name; the others are dropped.
     */
    public Subject(String id, String name, String isbn, String subject, String publisherId, String image) {
        this.name = subject;
    }

    public String getName() {
        return name;
    }

}
