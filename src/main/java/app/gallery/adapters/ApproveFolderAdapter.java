/*
 * Shows a list of PhotoFolderItem records as rows from photogalleryapproveadmin_ui, each with the
 * folder name and a cover image loaded with Picasso. Each bind attaches a CategoryClickListener
 * that gets this adapter and the row position. At click time that listener reads this adapter's
 * public context and folders fields to start PhotoCategorywiseAdmin. onCreateViewHolder sets
 * context from the parent every time, so context is set before any row can be bound or clicked,
 * even when the one-argument constructor left it null.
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

import app.model3.PhotoFolderItem;
import app.rating.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ApproveFolderAdapter extends RecyclerView.Adapter<ApproveFolderAdapter.ApproveFolderViewHolder> {


    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up once the adapter is
     * notified. getItemCount and every bind read this list directly.
     */
    public ArrayList<PhotoFolderItem> folders;

    public ApproveFolderAdapter( ArrayList<PhotoFolderItem> folders) {
        this.folders = folders;
    }

    public ApproveFolderAdapter(Context context, int resource, ArrayList<PhotoFolderItem> objects) {
        this.context = context;
        this.folders = objects;
    }

    @Override
    public ApproveFolderAdapter.ApproveFolderViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                         int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View listItem= layoutInflater.inflate(R.layout.photogalleryapproveadmin_ui,
                parent, false);
        ApproveFolderAdapter.ApproveFolderViewHolder viewHolder = new ApproveFolderAdapter.ApproveFolderViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ApproveFolderAdapter.ApproveFolderViewHolder holder, final int position) {

        // The position comes from RecyclerView and lies within 0 to size-1 of folders at bind
        // time. The name is set outside the try, so an exception here ends the bind before the
        // image and the listener are set.
        holder.nameText.setText(folders.get(position).getName());
        try {
            // The URL is the base path, then AppConfig.subdomain, then the folder's imagePath. Any
            // exception here is swallowed, so the click listener below is still attached.
            Picasso.get().load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" + AppConfig.subdomain + "/" + folders.get(position).imagePath)).into(holder.imageView, null);
        } catch (Exception e) {

        }
        // Each bind attaches a fresh listener, so a recycled holder always carries the position it
        // was last bound to, not one from an earlier row.
        holder.folderLayout.setOnClickListener(new CategoryClickListener(ApproveFolderAdapter.this, position));
    }


    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class ApproveFolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout folderLayout;
        public ImageView imageView;
        public ApproveFolderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.foldername);
            folderLayout = (LinearLayout) itemView.findViewById(R.id.lay_folder);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
