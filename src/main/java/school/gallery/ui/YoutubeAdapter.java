/*
 * Lists YouTube links and lets each one be opened, edited or deleted. onCreateViewHolder inflates
 * each row and also loads the context, faculty id and academic session, which the request and
 * listener classes then read from this adapter. A tap opens the link through
 * OpenYoutubeClickListener. A long press opens YoutubeLongClickListener's menu, which calls
 * showEditDialog or showDeleteDialog. Edit and delete both show AppConfig's progress dialog and
 * post a Volley request through AppController's queue.
 */
package school.gallery.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.YoutubeLink;
import app.rating.AppConfig;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class YoutubeAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the parent in onCreateViewHolder; the dialogs, toasts and intents started from
     * this adapter's rows all use it.
     */
    public Context context;
    public String facultyId;
    public String academicSession;
    public ArrayList<YoutubeLink> youtubeLinks;

    /**
     * Builds the edit dialog from modifyyoutubeui, prefilled with the item's current title and
     * link. Submit rejects the form if either field is blank after trimming. Otherwise it shows
     * progress and posts a ModifyYoutubeLinkRequest with the untrimmed texts and the given linkId.
     * Submitting does not close the dialog; instead the dialog is handed to ModifyResponseListener
     * along with the clicked view.
     */
    public final void showEditDialog(int position, String linkId) {
        final Dialog editDialog = new Dialog(this.context);
        editDialog.setContentView(R.layout.modifyyoutubeui);
        Button cancelButton = (Button) editDialog.findViewById(R.id.Cancle);
        final Button submitButton = (Button) editDialog.findViewById(R.id.Submit);
        final EditText titleEdit = (EditText) editDialog.findViewById(R.id.titleet);
        final EditText linkEdit = (EditText) editDialog.findViewById(R.id.linket);
        // A null or empty stored title or link leaves that field as the layout defines it.
        if (!TextUtils.isEmpty(this.youtubeLinks.get(position).title)) {
            titleEdit.setText(this.youtubeLinks.get(position).title);
        }

        if (!TextUtils.isEmpty(this.youtubeLinks.get(position).link)) {
            linkEdit.setText(this.youtubeLinks.get(position).link);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the texts are trimmed here, a title of only spaces counts as empty, and
                // the mandatory-field toast appears without anything being sent.
                if (TextUtils.isEmpty(titleEdit.getText().toString().trim()) || TextUtils.isEmpty(linkEdit.getText().toString().trim())) {
                    Toast.makeText(YoutubeAdapter.this.context, "All Field is Mandatory", Toast.LENGTH_SHORT).show();
                } else {
                    YoutubeAdapter adapter = YoutubeAdapter.this;
                    String title = titleEdit.getText().toString();
                    String link = linkEdit.getText().toString();
                    String id = linkId;
                    Dialog dialog = editDialog;
                    AppConfig.showProgress(adapter.context);
                    ModifyYoutubeLinkRequest request = new ModifyYoutubeLinkRequest(adapter, Request.Method.POST, AppConfig.modifyYoutubeUrl, new ModifyResponseListener(adapter, view, dialog), new ModifyErrorListener(adapter), link, id, title);
                    AppController.getInstance().addToRequestQueue(request);
                }
            }
        });
        editDialog.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YoutubeAdapter.YoutubeViewHolder linkHolder = (YoutubeAdapter.YoutubeViewHolder) holder;

        try {
            linkHolder.titleText.setText(this.youtubeLinks.get(position).title.trim());
        } catch (Exception e) {
        }

        // Builds a line such as "Class: X, Section: Y". If either value is null, the whole line is
        // skipped and the view keeps its earlier text.
        try {
            TextView classView = linkHolder.classText;
            StringBuilder builder = new StringBuilder();
            classView.setText(builder.append("Class: ").append(this.youtubeLinks.get(position).className.trim()).append(", Section: ").append(this.youtubeLinks.get(position).section.trim()).toString());
        } catch (Exception e) {
        }

        try {
            linkHolder.linkText.setText(this.youtubeLinks.get(position).link.trim());
        } catch (Exception e) {
        }

        // Listeners are rebuilt on each bind so the captured position matches the item now in this
        // recycled row. The long-press listener returns true, so a long press does not also
        // trigger the tap.
        linkHolder.rootLayout.setOnClickListener(new OpenYoutubeClickListener(this, position));
        linkHolder.rootLayout.setOnLongClickListener(new YoutubeLongClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The context and the preference values below are read again each time a new row is
        // created, not once in the constructor.
        this.context = parent.getContext();
        View view = inflater.inflate(R.layout.youtubeteacherdetails_ui, parent, false);
        // Logged-in user's id and session, sent with modify and delete requests
        SharedPreferences preferences = this.context.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        // Each missing preference falls back to "N/A", and that text is then sent to the server as
        // is.
        this.facultyId = preferences.getString("user_id", "N/A");
        preferences.getString("subdomain", "N/A");
        this.academicSession = preferences.getString("academic_session", "N/A");
        return new YoutubeAdapter.YoutubeViewHolder(view);
    }

    public YoutubeAdapter(ArrayList youtubeLinks) {
        this.youtubeLinks = youtubeLinks;
    }

    @Override
    public int getItemCount() {
        return this.youtubeLinks.size();
    }

    /**
     * Asks for confirmation before deleting. Yes hands the position and view to
     * DeleteYoutubeConfirmListener, which later needs the view for the result snackbar; No only
     * cancels the dialog.
     */
    public final void showDeleteDialog(int position, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Delete YouTube Link");
        builder.setMessage("Are you sure want to Delete This YouTube Link");
        builder.setPositiveButton("Yes", new DeleteYoutubeConfirmListener(this, position, view));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        builder.show();
    }

    public class YoutubeViewHolder extends RecyclerView.ViewHolder {
        public TextView classText;
        public TextView linkText;
        public LinearLayout rootLayout;
        public TextView titleText;

        /**
         * The row reuses ids named after book fields: bookname holds the title, authorname the
         * class line and isbn the link.
         */
        public YoutubeViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.bookname);
            this.classText = (TextView) itemView.findViewById(R.id.authorname);
            this.linkText = (TextView) itemView.findViewById(R.id.isbn);
            ImageView thumbnail = (ImageView) itemView.findViewById(R.id.bookimage);
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.root_lay);
        }
    }
}
