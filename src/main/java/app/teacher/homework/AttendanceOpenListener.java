/*
 * Opens the Mark_Attendance screen for one class row, whose position is fixed at construction. It
 * passes that row's entry in classIds under the extra key "sectionid" and starts the screen
 * through classNameAll's startActivity rather than the adapter's context.
 */
package app.teacher.homework;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Teacher.Class_name_all;
import com.jaldarix.greenappsolution.Teacher.Mark_Attendance;

public class AttendanceOpenListener implements View.OnClickListener {

    public final Class_name_all.ClassNameAdapter classHolder;
    public final int position;

    public AttendanceOpenListener(Class_name_all.ClassNameAdapter classHolder, int position) {
        this.classHolder = classHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(classHolder.context, Mark_Attendance.class);
        intent.putExtra("sectionid", classHolder.classNameAll.classIds.get(position));
        classHolder.classNameAll.startActivity(intent);
    }

}
