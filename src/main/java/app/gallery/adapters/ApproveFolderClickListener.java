/*
 * Handles clicks on GalleryFolderAdapter rows. At click time it reads the folder at the stored
 * position and uses the adapter's context to start Approve_images_admin, passing the folder's name
 * as "category" and its slug as "slug".
 */
package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_images_admin;

public class ApproveFolderClickListener implements View.OnClickListener {


    public final int position;
    public final GalleryFolderAdapter adapter;

    public ApproveFolderClickListener(GalleryFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, Approve_images_admin.class);
        i.putExtra("category",adapter.folders.get(position).name);
        i.putExtra("slug",adapter.folders.get(position).slug);
        adapter.context.startActivity(i);

    }
}
