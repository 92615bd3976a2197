/*
 * Holds the eight student fields kept from a twenty-six-argument constructor; every other
 * argument, such as id, phone and the addresses, is dropped.
 */
package app.model;

public class StudentProfile {

    public String name, class_group_id, class_id, whatsappno, email, photo_url, gender, pin;

    /**
     * All arguments are positional Strings, so swapping two of them still compiles; name (not
     * name2) and photo_url (not photo) are the ones stored.
     */
    public StudentProfile(String id, String school_name, String name, String enroll_id, String class_group_id, String class_id, String class_section_id, String same_as_perma, String branch_id, String phone, String whatsappno, String email, String permanent_address, String temporary_address, String photo_url, String dob, String gender, String pin, String city, String state, String country, String name2, String email2, String phone2, String address, String photo) {

        this.name = name;
        this.class_group_id = class_group_id;
        this.class_id = class_id;
        this.whatsappno = whatsappno;
        this.email = email;
        this.photo_url = photo_url;
        this.gender = gender;
        this.pin = pin;

    }
}
