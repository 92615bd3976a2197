/*
 * One student's mark against the maximum, with the student's id; all four Strings are stored
 * unchanged.
 */
package app.model2;

public class StudentMark {
    public String name, mark, maxMark, studentId;

    public StudentMark(String name, String mark, String maxMark, String studentId) {
        this.name = name;
        this.mark = mark;
        this.maxMark = maxMark;
        this.studentId = studentId;
    }
}
