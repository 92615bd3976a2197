/*
 * Handles clicks on PendingGalleryAdapter rows by starting Approve_rejectadminActivity through the
 * adapter's context. It always passes "pending" as "status", and passes as "slug" the slug of the
 * folder at the stored position, read at click time.
 */
package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

public class PendingClickListener implements View.OnClickListener {


    public final int position;
    public final PendingGalleryAdapter adapter;

    public PendingClickListener(PendingGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, Approve_rejectadminActivity.class);
        i.putExtra("status","pending");
        i.putExtra("slug",adapter.folders.get(position).slug);
        adapter.context.startActivity(i);

    }
}
