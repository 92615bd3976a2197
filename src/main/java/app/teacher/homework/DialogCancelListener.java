/*
 * Dialog button handler that only cancels the dialog; the adapter it is given is not kept.
 */
package app.teacher.homework;

import android.content.DialogInterface;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(Homework_teacher.HomeworkAdapter listState) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
