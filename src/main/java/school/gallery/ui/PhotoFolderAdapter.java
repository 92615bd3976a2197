/*
 * Lists photo folders, each with a name and a cover image loaded by Picasso from the configured
 * subdomain path plus the folder's imagePath. Each bound row gets a CategoryClickListener, which
 * reads this adapter's items and context at tap time to open that folder's category-wise photo
 * screen.
 */
package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import app.rating.AppConfig;
import school.portal.app.teacher.model.PhotoFolder;

import com.squareup.picasso.Picasso;

public class PhotoFolderAdapter extends RecyclerView.Adapter
{
    public ArrayList<PhotoFolder> items;
    public Context context;

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent's context replaces the constructor's here; the one-argument constructor
        // relies on this step alone.
        context = parent.getContext();
        View view = layoutInflater.inflate(R.layout.photogalleryapproveteacher_ui, parent, false);
        PhotoFolderViewHolder photoViewHolder = new PhotoFolderViewHolder(view);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final PhotoFolderViewHolder photoViewHolder = (PhotoFolderViewHolder) holder;

        photoViewHolder.folderName.setText(items.get(position).getName());

        // A failure while setting up the image request is swallowed, so the row still gets its
        // name and click listener.
        try {
            Picasso
                    .get()
                    .load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/"+AppConfig.subdomain+"/"+items.get(position).imagePath))
                    .into(photoViewHolder.folderImage,null);
        }
        catch(Exception e){}

        // The position is fixed at bind time; if items change without a rebind, the tap opens
        // whatever folder now sits at that index.
        photoViewHolder.folderLayout.setOnClickListener(new CategoryClickListener(this,position));
    }

    public class PhotoFolderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView folderName;
        public LinearLayout folderLayout;
        public ImageView folderImage;

        public PhotoFolderViewHolder(View itemView)
        {
            super(itemView);
            folderName = itemView.findViewById(R.id.foldername);
            folderLayout = itemView.findViewById(R.id.lay_folder);
            // The image view id here differs from PhotoCategoryAdapter's, matching this adapter's
            // own row layout.
            folderImage = itemView.findViewById(R.id.image);
        }
    }

    public PhotoFolderAdapter(Context context,int check,ArrayList<PhotoFolder> items)
    {
        super();
        this.context = context;
        this.items = items;

    }

    public PhotoFolderAdapter(ArrayList items)
    {
        super();
        this.items = items;
    }
}
