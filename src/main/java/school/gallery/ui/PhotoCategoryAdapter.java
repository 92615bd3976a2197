/*
 * Lists photo categories, each with its name and a cover image loaded by Picasso from a path built
 * from the configured subdomain and the category's imagePath. Tapping a category row runs an
 * ApproveClickListener, which opens the approval screen with the category's name and slug. It
 * reads back this adapter's items and context.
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
import school.portal.app.teacher.model.PhotoCategory;

import com.squareup.picasso.Picasso;

public class PhotoCategoryAdapter extends RecyclerView.Adapter
{
    public ArrayList<PhotoCategory> items;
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
        // Replaces any constructor context with the parent's; ApproveClickListener later uses it
        // to start the activity.
        context = parent.getContext();
        View view = layoutInflater.inflate(R.layout.photogalleryteacher_ui, parent, false);
        PhotoCategoryViewHolder photoViewHolder = new PhotoCategoryViewHolder(view);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final PhotoCategoryViewHolder photoViewHolder = (PhotoCategoryViewHolder) holder;

        // The name is read before the image load, and the image load has its own try block, so a
        // bad path does not stop the click listener below from being set.
        photoViewHolder.folderName.setText(items.get(position).getName());

        try {
            Picasso
                    .get()
                    .load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/"+AppConfig.subdomain+"/"+items.get(position).imagePath))
                    .into(photoViewHolder.folderImage,null);
        }
        catch(Exception e){}

        // The listener is set on the whole folder layout, not just the image, so a tap anywhere in
        // the row counts.
        photoViewHolder.folderLayout.setOnClickListener(new ApproveClickListener(this,position));
    }

    public class PhotoCategoryViewHolder extends RecyclerView.ViewHolder
    {
        public TextView folderName;
        public LinearLayout folderLayout;
        public ImageView folderImage;

        public PhotoCategoryViewHolder(View itemView)
        {
            super(itemView);
            folderName = itemView.findViewById(R.id.foldername);
            folderLayout = itemView.findViewById(R.id.lay_folder);
            folderImage = itemView.findViewById(R.id.categoryphoto);


        }
    }

    public PhotoCategoryAdapter(Context context, int check, ArrayList<PhotoCategory> items)
    {
        super();
        this.context = context;
        this.items = items;

    }

    /**
     * In this raw-list form no context is set until onCreateViewHolder runs.
     */
    public PhotoCategoryAdapter(ArrayList items)
    {
        super();
        this.items = items;
    }
}
