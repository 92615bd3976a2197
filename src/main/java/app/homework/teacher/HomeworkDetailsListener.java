/*
 * Click handler that shows a modal with the title and details of the homework item at a fixed
 * position, closed by its OK button.
 */
package app.homework.teacher;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.principal.homework.HomeworkprincipalActivity;

import f.a.a.a.a_2;

public class HomeworkDetailsListener implements View.OnClickListener {
    public final HomeworkprincipalActivity.HomeworkAdapter holder;
    public final int position;

    public HomeworkDetailsListener(HomeworkprincipalActivity.HomeworkAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on each click; it is final so the OK listener below can dismiss
        // it.
        final Dialog dialog = new Dialog(this.holder.context);
        dialog.setContentView(R.layout.homeworkdetails_dialog);
        TextView homeworktitle = (TextView) dialog.findViewById(R.id.text_homework);
        TextView homeworkDetails = (TextView) dialog.findViewById(R.id.homeworkdetails);
        a_2.a(a_2.a("Title: "), this.holder.homeworkItems.get(this.position).title, homeworktitle);
        // The details text goes into the view unchanged.
        homeworkDetails.setText(this.holder.homeworkItems.get(this.position).details);
        ((Button) dialog.findViewById(R.id.dialogButtonOK)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // show is called last so the dialog appears only after its text and button are set.
        dialog.show();
    }
}
