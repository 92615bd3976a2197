/*
 * Shows one homework entry in a dialog when a row is clicked. The row index is fixed at
 * construction and used to read the title and the details from the adapter's parallel lists.
 */
package app.rating.requests;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldarix.greenappsolution.R;

/**
 * Implementation of onClickListener that shows the homework details in a dialog
 */
public class HomeworkDetailsListener implements View.OnClickListener {
    public final int position;
    public final HomeworkAdapter downloader;

    public HomeworkDetailsListener(HomeworkAdapter downloader, int position) {
        this.downloader = downloader;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Each click builds a new dialog, so repeated taps can stack several copies.
        final Dialog dialog = new Dialog(downloader.context);
        dialog.setContentView(R.layout.homeworkdetails_dialog);
        TextView transportdetails = (TextView) dialog.findViewById(R.id.text_homework);
        TextView name = (TextView) dialog.findViewById(R.id.homeworkdetails);
        // titles and items must still contain this position when clicked. If the lists shrank
        // after binding, get throws IndexOutOfBoundsException.
        transportdetails.setText("Title: " + downloader.titles.get(position));

        name.setText(downloader.items.get(position));
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

}
