package app.model2;

public class Subject {
    public String name;

    /**
     * Only the fourth argument, name, is stored; the others are dropped.
     */
    public Subject(String str, String str2, String id, String name, String teacher_id, String str6) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
