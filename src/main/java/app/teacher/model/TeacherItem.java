/*
 * Plain record of three public mutable strings: id, username and name.
 */
package app.teacher.model;

public class TeacherItem {
    public String id, username, name;

    public TeacherItem(String id, String username, String name) {
        this.id = id;
        this.username = username;
        this.name = name;
    }
}
