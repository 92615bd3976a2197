/*
 * Holds name, email and contact, where contact is the last argument and not phone; the no-argument
 * constructor leaves all three null.
 */
package app.model;

public class ProfileSummary {
    public String name, email, contact;
    public ProfileSummary() {
    }
    public ProfileSummary(String sid, String name, String email, String phone, String place, String father, String mother, String contact) {
        this.name = name;
        this.email = email;
        this.contact = contact;
    }
}
