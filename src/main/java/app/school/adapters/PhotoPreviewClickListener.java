/*
 * Opens the full-screen preview for a tapped photo. The item's code goes as the category extra and
 * its full image URL as the path extra.
 */
package app.school.adapters;

import android.content.Intent;
import android.view.View;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotopreviewActivity;

public class PhotoPreviewClickListener implements View.OnClickListener{

    public final StudentPhotoAdapter adapter;
    public final int position;

    public PhotoPreviewClickListener(StudentPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent=new Intent(adapter.context, PhotopreviewActivity.class);
        intent.putExtra("category",adapter.photos.get(position).code);
        // The path joins the same gallery base and AppConfig.subdomain as the thumbnails with the
        // item's label field, then passes through AppConfig.fileUrl.
        intent.putExtra("path",AppConfig.fileUrl("https://gallery-api.example/include/sub-domain/"+ AppConfig.subdomain +"/"+ adapter.photos.get(position).label));
        adapter.context.startActivity(intent);

    }
}
