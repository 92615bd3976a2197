/*
 * Process-wide list of strings, cleared after attendance is saved successfully.
 */
package app.teacher.homework;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AttendanceStore {
    public static ArrayList<String> pendingRecords = new ArrayList<>();
}
