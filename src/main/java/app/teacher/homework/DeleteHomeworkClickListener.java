/*
 * Positive button of the delete confirmation. It reads the homework id of the row at position and
 * shows the shared progress dialog. It then queues a DeleteHomeworkRequest, whose reply goes to
 * DeleteHomeworkResponseListener and failure to DeleteHomeworkErrorListener, and closes the
 * dialog.
 */
package app.teacher.homework;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import app.rating.AppConfig;

public class DeleteHomeworkClickListener implements DialogInterface.OnClickListener {

    public final Homework_teacher.HomeworkAdapter listState;
    public final int position;
    public final View view;

    public DeleteHomeworkClickListener(Homework_teacher.HomeworkAdapter listState, int position, View v) {
        this.listState = listState;
        this.position = position;
        this.view = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id is read at confirm time, so the request targets whatever row sits at position
        // when the button is pressed.
        String id = listState.items.get(position).homeworkId;

        AppConfig.showProgress(listState.homeworkTeacher.context);

        DeleteHomeworkRequest jsObjRequest = new DeleteHomeworkRequest(listState, Request.Method.POST,
                AppConfig.deleteHomeworkUrl, new DeleteHomeworkResponseListener(listState, position, view),
                new DeleteHomeworkErrorListener(listState), id);
        AppController.getInstance().addToRequestQueue(jsObjRequest);
        dialog.cancel();

    }
}
