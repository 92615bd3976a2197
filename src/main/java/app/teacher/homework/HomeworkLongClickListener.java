/*
 * A long press on a homework row opens a small dialog with modify and delete buttons. Modify
 * passes the row's position and homework id to the adapter's showEditDialog. Delete passes the
 * position and the delete button's view to showDeleteDialog. Either way the small dialog is
 * dismissed after the adapter call.
 */
package app.teacher.homework;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

public class HomeworkLongClickListener implements View.OnLongClickListener {

    public final Homework_teacher.HomeworkAdapter listState;
    public final int position;

    public HomeworkLongClickListener(Homework_teacher.HomeworkAdapter listState, int position) {
        this.listState = listState;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {

        final Dialog dialog = new Dialog(listState.homeworkTeacher.context);
        dialog.setContentView(R.layout.longclickui);
        Button modify =  dialog.findViewById(R.id.modify);
        Button delete = dialog.findViewById(R.id.delete);

        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String id = listState.items.get(position).homeworkId;
                // The id is read at tap time from items, so position must still be a valid index
                // then.
                listState.showEditDialog(position, id);
                dialog.dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String id = listState.items.get(position).homeworkId;
                listState.showDeleteDialog(position, v);
                dialog.dismiss();
            }
        });

        dialog.show();
        // Returning true marks the long press as consumed, so no ordinary click follows from it.
        return true;
    }

}
