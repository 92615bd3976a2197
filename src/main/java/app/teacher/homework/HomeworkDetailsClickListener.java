/*
 * Shows a dialog with the title and description of the homework at the bound position, and its OK
 * button dismisses it. Values are read from the adapter's items at tap time, so they reflect the
 * list at that moment.
 */
package app.teacher.homework;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

public class HomeworkDetailsClickListener implements View.OnClickListener {

    public final Homework_teacher.HomeworkAdapter listState;
    public final int position;

    public HomeworkDetailsClickListener(Homework_teacher.HomeworkAdapter listState, int position) {
        this.listState = listState;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(listState.context);
        dialog.setContentView(R.layout.homeworkdetails_dialog);
        TextView text_homework= dialog.findViewById(R.id.text_homework);
        TextView homeworkdetails= dialog.findViewById(R.id.homeworkdetails);

        // A null title would show as "Title: null" through string concatenation.
        text_homework.setText("Title: " + listState.items.get(position).title);
        homeworkdetails.setText(listState.items.get(position).description);
        // The OK listener captures the final dialog so it dismisses this same instance.
        Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
