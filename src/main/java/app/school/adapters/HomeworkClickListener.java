/*
 * Shows a NotificationAdapter homework entry in a dialog when its row is tapped, reading
 * owner.items at the stored position at click time. The title line is built from the item's id
 * field and the body from its name field. The OK button only dismisses the dialog.
 */
package app.school.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldarix.greenappsolution.R;

public class HomeworkClickListener implements View.OnClickListener {
    public final NotificationAdapter owner;


    public final int position;

    public HomeworkClickListener(NotificationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    @Override
    public void onClick(View view) {

        // owner.context must belong to an Activity, because a Dialog needs a window token to show.
        final Dialog dialog = new Dialog(owner.context);
        //setting custom layout to dialog
        dialog.setContentView(R.layout.homeworkdetails_dialog);

        TextView title_homework = dialog.findViewById(R.id.text_homework);
        TextView details_homework = dialog.findViewById(R.id.homeworkdetails);
        // An item with id 7, for example, shows "Title: 7".
        title_homework.setText("Title: " + owner.items.get(position).id);
        details_homework.setText(owner.items.get(position).name);


        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        //adding click listener to button
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //show dialog
        dialog.show();

    }


}
