/*
 * Opens HomeworkprincipalActivity for one teacher of the list, passing that teacher's id as the
 * "id" extra.
 */
package app.teacher.list;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.principal.homework.HomeworkprincipalActivity;

public class TeacherClickListener implements View.OnClickListener {
    public final int position;
    public final TeacherListAdapter owner;

    public TeacherClickListener(TeacherListAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, HomeworkprincipalActivity.class);
        // The teacher is looked up at click time, using the position captured when the row was
        // bound.
        intent.putExtra("id", owner.teachers.get(position).id);
        owner.context.startActivity(intent);

    }
}
