package app.model;

public class ContactItem {
    public String id, name, email, position;
    public String phone;
    /**
     * Thirteen positional String arguments; id, name, email, phone and position are kept.
     * Notifications pass the date ninth (as email) and the attachment file name fourth (as phone).
     * Swapped arguments compile silently.
     */
    public ContactItem(String sno, String id, String name, String email, String phone, String photo, String designation, String subadminType, String faculty_id, String position, String education, String experience, String special) {

        this.id = id;
        this.name = name;
        this.email = faculty_id;
        this.phone = email;
        this.position = position;
    }
    public String getName() {
        return name;
    }
    public String getId() {
        return id;
    }
}
