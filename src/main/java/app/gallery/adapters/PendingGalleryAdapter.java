/*
 * Shows PendingFolderItem records as rows from photogallerypendingadmin_ui, each with the folder
 * name and a cover image loaded with Picasso into categoryphoto. Each bind attaches a
 * PendingClickListener to the folder layout. At click time that listener reads this adapter's
 * public context and folders fields to open the approve-or-reject screen. onCreateViewHolder sets
 * context from the parent every time, so context is set before any row can be clicked, even when
 * the one-argument constructor left it null.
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

import app.model3.PendingFolderItem;
import app.rating.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PendingGalleryAdapter extends RecyclerView.Adapter<PendingGalleryAdapter.PendingGalleryViewHolder> {

    public Context context;
    /**
     * Held by reference, not copied. A caller that changes it must notify the adapter so that
     * getItemCount and binding see the new contents.
     */
    public ArrayList<PendingFolderItem> folders;

    public PendingGalleryAdapter( ArrayList<PendingFolderItem> folders) {
        this.folders = folders;
    }

    public PendingGalleryAdapter(Context context, int resource, ArrayList<PendingFolderItem> objects) {
        this.context = context;
        this.folders = objects;
    }

    @Override
    public PendingGalleryAdapter.PendingGalleryViewHolder onCreateViewHolder(ViewGroup parent,
                                                                             int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View listItem= layoutInflater.inflate(
                R.layout.photogallerypendingadmin_ui, parent, false);
        PendingGalleryAdapter.PendingGalleryViewHolder viewHolder = new PendingGalleryAdapter.PendingGalleryViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PendingGalleryAdapter.PendingGalleryViewHolder holder, final int position) {

        // Reads the name field directly rather than through a getter. Because it runs outside the
        // try, an exception here ends the bind before the image and the listener are set.
        holder.nameText.setText(folders.get(position).name);
        try {
            // The URL is the base path, then AppConfig.subdomain, then the folder's imagePath. Any
            // exception here is swallowed, so the click listener below is still attached.
            Picasso.get().load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" + AppConfig.subdomain + "/" + folders.get(position).imagePath)).into(holder.coverImage, null);
        } catch (Exception e) {

        }
        // Each bind attaches a fresh listener, so a recycled holder always carries the position it
        // was last bound to.
        holder.folderLayout.setOnClickListener(new PendingClickListener(PendingGalleryAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class PendingGalleryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout folderLayout;
        public ImageView coverImage;
        public PendingGalleryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.foldername);
            coverImage = (ImageView) itemView.findViewById(R.id.categoryphoto);
            folderLayout = (LinearLayout) itemView.findViewById(R.id.lay_folder);
        }
    }
}
