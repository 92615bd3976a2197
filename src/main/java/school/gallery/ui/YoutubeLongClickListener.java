/*
 * Shows a small menu dialog when a YouTube row is long-pressed, offering Modify and Delete for
 * that row's link. Modify opens the adapter's edit dialog with the link's id, Delete opens its
 * confirmation dialog, and each closes the menu afterwards. Returning true marks the long press as
 * handled.
 */
package school.gallery.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.jaldarix.greenappsolution.R;

public class YoutubeLongClickListener implements View.OnLongClickListener {
    public final YoutubeAdapter adapter;
    public final int position;

    public YoutubeLongClickListener(YoutubeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        final Dialog dialog = new Dialog(this.adapter.context);
        dialog.setContentView(R.layout.longclickytui);
        Button modifyButton = (Button) dialog.findViewById(R.id.modify);
        Button deleteButton = (Button) dialog.findViewById(R.id.delete);
        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                adapter.showEditDialog(position, adapter.youtubeLinks.get(position).linkId);
                dialog.dismiss();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                String linkId = adapter.youtubeLinks.get(position).linkId;
                // The pressed Delete button itself is passed on as the view that
                // DeleteResponseListener later uses for its snackbar.
                adapter.showDeleteDialog(position, clicked);
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }
}
