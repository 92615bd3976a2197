/*
 * Toggles one student between present and absent on the mark-attendance screen. The student's id
 * in absentStudentIds decides the direction. The matching AttendanceRecord is then added to or
 * removed from absentStudents, the row's background and icon are restyled, and
 * Mark_Attendance.adjustCounts receives the change.
 */
package app.teacher.homework;

import android.view.View;

import app.model2.AttendanceRecord;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Mark_Attendance;

import androidx.core.content.ContextCompat;

public class AttendanceClickListener implements View.OnClickListener {
    public final Mark_Attendance.StudentAdapter adapterHolder;
    /**
     * Position captured when the listener was built; items.get(position) reads whatever entry sits
     * at that index on each click.
     */
    public final int position;
    public final Mark_Attendance.StudentAdapter.StudentViewHolder itemHolder;

    public AttendanceClickListener(Mark_Attendance.StudentAdapter adapter, int position, Mark_Attendance.StudentAdapter.StudentViewHolder holder) {
        adapterHolder = adapter;
        this.position = position;
        itemHolder = holder;
    }

    @Override
    public void onClick(View view) {
        // Membership of the id, not of the record, decides the branch, so absentStudentIds and
        // absentStudents have to be changed together.
        if (adapterHolder.markAttendance.absentStudentIds.contains(adapterHolder.items.get(position).studentId)) {
            adapterHolder.markAttendance.absentStudentIds.remove(adapterHolder.items.get(position).studentId);

            AttendanceRecord record = new AttendanceRecord(adapterHolder.items.get(position).studentId,
                    adapterHolder.items.get(position).classId,adapterHolder.items.get(position).name,
                    adapterHolder.items.get(position).photo,adapterHolder.items.get(position).sectionId,
                    adapterHolder.items.get(position).subjectId,adapterHolder.items.get(position).rollNumber,
                    adapterHolder.items.get(position).date,adapterHolder.items.get(position).status);
            // A new record copied from the item is looked up, so the match depends on
            // AttendanceRecord's equality. With no match, indexOf gives -1, remove throws, and the
            // catch lets the row still switch to present.
            int ind=adapterHolder.markAttendance.absentStudents.indexOf(record);
            try {
                adapterHolder.markAttendance.absentStudents.remove(ind);
            }catch (Exception e){
            }
            itemHolder.changeColorLayout.setBackground(ContextCompat.getDrawable(adapterHolder.context,R.drawable.backgreen_roundcorner));
            itemHolder.presentAbsentIcon.setBackground(adapterHolder.context.getResources().getDrawable(R.drawable.present_icon));
            // The present case passes (1, 0); the absent branch below passes (0, 1).
            Mark_Attendance.adjustCounts(1, 0);
        } else {
            // Id and record are both appended, keeping the two absent collections in step for the
            // next click.
            adapterHolder.markAttendance.absentStudentIds.add(adapterHolder.items.get(position).studentId);

            //if not present in absent list then add it to absent
            adapterHolder.markAttendance.absentStudents.add(
                    new AttendanceRecord(adapterHolder.items.get(position).studentId,
                            adapterHolder.items.get(position).classId,adapterHolder.items.get(position).name,
                            adapterHolder.items.get(position).photo,adapterHolder.items.get(position).sectionId,
                            adapterHolder.items.get(position).subjectId,adapterHolder.items.get(position).rollNumber,
                            adapterHolder.items.get(position).date,adapterHolder.items.get(position).status)
            );

            itemHolder.changeColorLayout.setBackground(ContextCompat.getDrawable(adapterHolder.context,R.drawable.backred_roundcorner));
            itemHolder.presentAbsentIcon.setBackground(adapterHolder.context.getResources().getDrawable(R.drawable.absent));
            Mark_Attendance.adjustCounts(0, 1);
        }
    }
}
