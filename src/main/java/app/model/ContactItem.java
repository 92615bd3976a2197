package app.model;

public class ContactItem {
    public String id, name, email, position;
    /**
     * Thirteen positional String arguments, of which only id, name, email and position are kept.
     * Swapped arguments compile silently.
     */
    public ContactItem(String sno, String id, String name, String email, String phone, String photo, String designation, String subadminType, String faculty_id, String position, String education, String experience, String special) {

        this.id = id;
        this.name = name;
        this.email = email;
        this.position = position;
    }
    public String getName() {
        return name;
    }
    public String getId() {
        return id;
    }
}
