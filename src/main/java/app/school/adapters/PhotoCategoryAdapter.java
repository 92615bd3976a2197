/*
 * Shows photo gallery folders as rows, each with a name and a cover image loaded by Picasso. A
 * tapped folder opens through PhotoCategoryClickListener. Every count and bind reads the list
 * given to the constructor. The context field is taken from the parent view in onCreateViewHolder,
 * which also covers the constructor that takes no context.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ApproveImageItem;
import app.rating.AppConfig;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class PhotoCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<ApproveImageItem> photoCategories;
    public Context context;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageView;
        public LinearLayout folderLayout;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.foldername);
            folderLayout=itemView.findViewById(R.id.lay_folder);
            imageView=(ImageView)itemView.findViewById(R.id.image);
        }
    }

    public PhotoCategoryAdapter(Context context, int lastSeenNotificationId, ArrayList<ApproveImageItem> photoCategories) {
        this.context = context;
        this.photoCategories = photoCategories;
    }

    public PhotoCategoryAdapter( ArrayList<ApproveImageItem>  photoCategories) {
        this.photoCategories = photoCategories;
    }

    @Override
    public int getItemCount() {
        return photoCategories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Overwrites any context passed to the constructor with the parent's each time a holder is
        // created; PhotoCategoryClickListener reads this field.
        context = parent.getContext();
        View view = inflater.inflate(R.layout.photogalleryapprovestudent_ui, parent, false);

        return new PhotoCategoryAdapter.CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder=(PhotoCategoryAdapter.CategoryViewHolder)holder;
        categoryViewHolder.nameView.setText(photoCategories.get(position).getName());

        // Any exception from building the URL or starting the load is swallowed, so binding still
        // reaches the click listener below. Picasso loads asynchronously, so later load failures
        // never arrive here either.
        try
        {
            // The cover URL is the fixed base, then AppConfig.subdomain, then imagePath. For
            // example, subDomain "s1" and imagePath "c.jpg" give ".../sub-domain/s1/c.jpg".
            String categoryPhoto= AppConfig.fileUrl("https://gallery-api.example/include/sub-domain/"+ AppConfig.subdomain +"/"+photoCategories.get(position).imagePath);
            Picasso.get().load(categoryPhoto).into(categoryViewHolder.imageView, null);
        }
        catch(Exception e)
        {
            // the folder stays without a cover image
        }

        // Each bind creates a new listener that captures this position and reads the list only
        // when clicked.
        categoryViewHolder.folderLayout.setOnClickListener(new PhotoCategoryClickListener(this, position));
    }
}
