/*
 * Binds notice-board rows from four parallel lists indexed by position. A hasNotice value of "1"
 * shows the subject, text and date; any other value blanks the row and opens a single blocking
 * dialog announcing that there are no notices.
 */
package app.rating.requests;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

// Adapter for the notice board list
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    /**
     * These initial empty lists are replaced by the constructor's arguments.
     */
    public ArrayList<String> subjects = new ArrayList<>();
    public ArrayList<String> notifications=new ArrayList<>();
    public ArrayList<String> dates=new ArrayList<String>();
    public ArrayList<String> hasNotice=new ArrayList<String>();
    public Context context;
    private Dialog noNoticeDialog;


    /**
     * The lists are stored by reference, not copied. Passing null for subject makes getItemCount
     * throw NullPointerException.
     */
    public NoticeAdapter(ArrayList<String> subject, ArrayList<String> notification,ArrayList<String> hasnotice, ArrayList<String> date) {
        this.subjects= subject;
        this.notifications=notification;
        this.dates=date;
        this.hasNotice=hasnotice;
    }

    @Override
    public int getItemCount() {
        // The count comes from subjects alone, so the other three lists must be at least as long,
        // or binding throws IndexOutOfBoundsException.
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, int position) {

        // The comparison ignores case, and any value other than "1" is treated as having no
        // notice.
        if(hasNotice.get(position).equalsIgnoreCase("1")) {
            String subj = subjects.get(position);
            String notifi = notifications.get(position);
            String date_str=dates.get(position);

            // Any exception from setting the text, such as a view missing from the layout, is
            // swallowed and that field stays unchanged.
            try {
                holder.notificationView.setText(notifi);//Setting notice
                holder.dateView.setText(date_str);//Setting date
            }catch(Exception e){}

            try {
                holder.subjectView.setText(subj);//Setting subject
            }catch(Exception e){}
        }
        else {
            // Recycled holders may still show an earlier row's text, so it is cleared here.
            try {
                holder.subjectView.setText("");
                holder.notificationView.setText("");
                holder.dateView.setText("");
            }catch(Exception e){}

            //If no notice available show status in dialog, one at a time
            if (noNoticeDialog != null && noNoticeDialog.isShowing()) {
                return;
            }
            // context must already be set by onCreateViewHolder; binding a holder implies that
            // call happened first.
            final Dialog dialog = new Dialog(context);
            noNoticeDialog = dialog;
            dialog.setContentView(R.layout.noticeui);
            // Because the dialog cannot be cancelled, its button is the only way out.
            dialog.setCancelable(false);
            TextView name = (TextView) dialog.findViewById(R.id.transportdetails);
            name.setText("No Notice In This Month");
            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);

            // if button is clicked, close the dialog and go to the dashboard
            dialogButton.setOnClickListener(new GoToDashboardListener(this, dialog));

            dialog.show();
        }
    }

    @Override
    public NoticeAdapter.NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent's context is kept for building dialogs during binding.
        context = parent.getContext();
        View view = inflater.inflate(R.layout.notice_boardui, parent, false);
        NoticeViewHolder NoticeViewHolder = new NoticeViewHolder(view);

        return NoticeViewHolder;

    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectView;
        public TextView notificationView;
        public TextView dateView;


        public NoticeViewHolder(View itemView) {
            super(itemView);
            subjectView = (TextView)itemView.findViewById(R.id.subject_notice);
            notificationView = (TextView)itemView.findViewById(R.id.notification_notice);
            LinearLayout layout=(LinearLayout)itemView.findViewById(R.id.linearlayout_homework);
            dateView=(TextView)itemView.findViewById(R.id.datenotice);


        }
    }
}
