/*
 * Shows ImageRecord photos as image-only rows from photogalleryviewadmin_ui, each loaded with
 * Picasso from a URL built from getImageUrl(). Tapping an image passes this adapter and the
 * position to PhotoPreviewClickListener, which reads context and photos from here to open a
 * preview. onCreateViewHolder takes context from the parent every time, so context is non-null by
 * the time any listener can fire, whichever constructor was used.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.model3.ImageRecord;
import app.rating.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryViewAdapter extends RecyclerView.Adapter<GalleryViewAdapter.GalleryViewHolder> {


    public Context context;
    /**
     * Held by reference. Each bind and each click read it directly, so a change between a bind and
     * the click that follows must be followed by a notify call.
     */
    public ArrayList<ImageRecord> photos;

    public GalleryViewAdapter( ArrayList<ImageRecord> photos) {
        this.photos = photos;
    }

    public GalleryViewAdapter(Context context, int resource, ArrayList<ImageRecord> objects) {
        this.context = context;
        this.photos = objects;
    }

    @Override
    public GalleryViewAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup parent ,
                                                                             int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent .getContext());
        context = parent .getContext();
        View listItem= layoutInflater.inflate(R.layout.photogalleryviewadmin_ui,parent , false);
        GalleryViewAdapter.GalleryViewHolder viewHolder = new GalleryViewAdapter.GalleryViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GalleryViewAdapter.GalleryViewHolder holder, final int position) {

        try {
            // The URL is the base path, then AppConfig.subdomain, then getImageUrl(). Any
            // exception is swallowed, so the preview listener below is still attached.
            Picasso.get().load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" +  AppConfig.subdomain + "/" + photos.get(position).getImageUrl())).into(holder.imageView, null);
        } catch (Exception e) {

        }
        // Only the image view is clickable. The listener keeps the position from this bind.
        holder.imageView.setOnClickListener(new PhotoPreviewClickListener(GalleryViewAdapter.this, position));
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);

        }
    }
}
