/*
 * Opens PhotopreviewActivity for the GalleryViewAdapter photo at the stored position. It passes
 * the photo's title as "category" and, as "path", the full URL that AppConfig.fileUrl builds from
 * the base path, AppConfig.subdomain and the photo's imageUrl field.
 */
package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotopreviewActivity;

import app.rating.AppConfig;

public class PhotoPreviewClickListener implements View.OnClickListener {


    public final int position;
    public final GalleryViewAdapter adapter;

    public PhotoPreviewClickListener(GalleryViewAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PhotopreviewActivity.class);
        i.putExtra("category",adapter.photos.get(position).title);
        i.putExtra("path",AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" + AppConfig.subdomain + "/" +adapter.photos.get(position).imageUrl));
        adapter.context.startActivity(i);

    }
}
