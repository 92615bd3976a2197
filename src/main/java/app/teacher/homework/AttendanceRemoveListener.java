/*
 * Removes one absent record from the verify screen's list when its delete icon is tapped.
 */
package app.teacher.homework;

import android.view.View;

import com.jaldarix.greenappsolution.Teacher.Verify_mark_attendance;

public class AttendanceRemoveListener implements View.OnClickListener {
        public final AttendanceAdapter holder;
        public final int position;

        public AttendanceRemoveListener(AttendanceAdapter attendanceAdapter,int pos){
            this.holder=attendanceAdapter;
            this.position=pos;
        }

        @Override
        public void onClick(View view) {

            Verify_mark_attendance.updateCounts(1, 0);
            // Removes the first element equal to the one at the captured position.
            holder.selectedRecords.remove(holder.selectedRecords.get(position));
            // The adapter's records and the screen's static absentStudents both end up as this one
            // list.
            Verify_mark_attendance.absentStudents=holder.records=holder.selectedRecords;
            holder.notifyDataSetChanged();

        }
    }
