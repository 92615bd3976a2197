/*
 * Shows GalleryFolderItem records as rows from photogalleryadmin_ui, each with a folder name and a
 * cover image loaded with Picasso into categoryphoto. Each bind attaches an
 * ApproveFolderClickListener to the folder layout. At click time that listener reads this
 * adapter's public context and folders fields to start Approve_images_admin. onCreateViewHolder
 * replaces context with the parent's context every time, so context is set before any row exists,
 * whichever constructor was used.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.model3.GalleryFolderItem;
import app.rating.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleryFolderAdapter extends RecyclerView.Adapter<GalleryFolderAdapter.GalleryFolderViewHolder> {


    public Context context;
    /**
     * Held by reference, not copied. A caller that changes it must notify the adapter so that
     * getItemCount and binding see the new contents.
     */
    public ArrayList<GalleryFolderItem> folders;

    public GalleryFolderAdapter( ArrayList<GalleryFolderItem> objects) {
        this.folders = objects;
    }

    public GalleryFolderAdapter(Context context, int resource, ArrayList<GalleryFolderItem> objects) {
        this.context = context;
        this.folders = objects;
    }

    @Override
    public GalleryFolderAdapter.GalleryFolderViewHolder onCreateViewHolder(ViewGroup parent,
                                                                           int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View listItem= layoutInflater.inflate(R.layout.photogalleryadmin_ui,
                parent, false);
        GalleryFolderAdapter.GalleryFolderViewHolder viewHolder = new GalleryFolderAdapter.GalleryFolderViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GalleryFolderAdapter.GalleryFolderViewHolder holder, final int position) {

        // getName() is read outside the try, so an exception there ends the bind before the cover
        // image and the listener are set.
        holder.nameText.setText(folders.get(position).getName());
        try {
            // The URL is the base path, then AppConfig.subdomain, then the folder's imagePath. Any
            // exception here is swallowed, so the click listener below is still attached.
            Picasso.get().load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" + AppConfig.subdomain + "/" + folders.get(position).imagePath)).into(holder.coverImage, null);
        } catch (Exception e) {

        }
        // Each bind attaches a fresh listener, so a recycled holder always carries the position it
        // was last bound to.
        holder.folderLayout.setOnClickListener(new ApproveFolderClickListener(GalleryFolderAdapter.this, position));
    }


    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class GalleryFolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout folderLayout;
        public ImageView coverImage;
        public GalleryFolderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.foldername);
            folderLayout = (LinearLayout) itemView.findViewById(R.id.lay_folder);
            coverImage = (ImageView) itemView.findViewById(R.id.categoryphoto);
        }
    }
}
