/*
 * Runs when the user confirms deleting a YouTube link. It shows the shared progress dialog, queues
 * a POST DeleteYoutubeRequest for the link's id on the app-wide request queue, and closes the
 * confirmation dialog. The reply goes to DeleteResponseListener, which needs the same position and
 * view, and failures go to RequestErrorListener.
 */
package school.gallery.ui;

import android.content.DialogInterface;
import android.view.View;

import app.rating.AppConfig;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;

public class DeleteYoutubeConfirmListener implements DialogInterface.OnClickListener {
    public final YoutubeAdapter adapter;

    public DeleteYoutubeConfirmListener(YoutubeAdapter adapter, final int position, final View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    public final int position;
    public final View view;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id is read when the dialog is confirmed, from the item at the position captured when
        // the row was long-pressed.
        String linkId = this.adapter.youtubeLinks.get(this.position).linkId;
        final int itemPosition = this.position;
        final View itemView = this.view;
        AppConfig.showProgress(this.adapter.context);
        DeleteYoutubeRequest request = new DeleteYoutubeRequest(this.adapter, Request.Method.POST, AppConfig.deleteYoutubeUrl, new DeleteResponseListener(this.adapter, itemPosition, itemView), new RequestErrorListener(this.adapter), linkId);
        AppController.getInstance().addToRequestQueue(request);
        dialog.cancel();
    }
}
