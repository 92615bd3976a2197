/*
 * Opens the photo preview screen for one banner image when it is tapped. It passes the banner's
 * key as "category" and, as "path", the same address PhotoAdapter uses to load the thumbnail.
 */
package school.gallery.ui;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotopreviewActivity;

import app.rating.AppConfig;

public class PhotoClickListener implements View.OnClickListener
{
    public final int position;
    public final PhotoAdapter adapter;

    public PhotoClickListener(PhotoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
                // The adapter's context is set by onCreateViewHolder, which runs before any row
                // can be tapped.
                Intent intent = new Intent(adapter.context, PhotopreviewActivity.class);
                intent.putExtra("category", adapter.items.get(position).key);
                intent.putExtra("path", AppConfig.fileUrl("https://api.campus.example/include/sub-domain/"+AppConfig.subdomain+"/"+adapter.items.get(position).value));

                adapter.context.startActivity(intent);

    }
}
