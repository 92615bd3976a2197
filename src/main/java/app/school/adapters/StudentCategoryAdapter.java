/*
 * Shows student photo categories as folder rows, each with a name and a Picasso-loaded cover. A
 * tapped folder goes to the image-approval screen through ApproveClickListener. Every count and
 * bind reads the list given to the constructor. The context field comes from the parent view in
 * onCreateViewHolder, where it replaces any context passed in.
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

import app.model.StudentPhotoCategory;
import app.rating.AppConfig;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class StudentCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; ApproveClickListener reads it at click time.
     */
    public ArrayList<StudentPhotoCategory> studentCategories;
    public Context context;

    public class StudentCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageView;
        public LinearLayout folderLayout;
        public StudentCategoryViewHolder(View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.foldername);
            folderLayout=itemView.findViewById(R.id.lay_folder);
            imageView=itemView.findViewById(R.id.categoryphoto);
        }
    }

    public StudentCategoryAdapter(Context context, int lastSeenNotificationId, ArrayList<StudentPhotoCategory> studentCategories) {
        this.context = context;
        this.studentCategories = studentCategories;
    }

    public StudentCategoryAdapter( ArrayList<StudentPhotoCategory>  photoCategories) {
        this.studentCategories = photoCategories;
    }

    @Override
    public int getItemCount() {
        return studentCategories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View view = inflater.inflate(R.layout.photogallerystudent_ui, parent, false);

        return new StudentCategoryAdapter.StudentCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StudentCategoryViewHolder categoryViewHolder=(StudentCategoryAdapter.StudentCategoryViewHolder)holder;
        categoryViewHolder.nameView.setText(studentCategories.get(position).getName());

        // Exceptions while building the URL or starting Picasso are swallowed, so the click
        // listener below is still set.
        try
        {
            // Joins the gallery base, AppConfig.subdomain and the item's imagePath with slashes,
            // then passes the result through AppConfig.fileUrl. A null imagePath becomes the text
            // "null" in the path rather than an error.
            String categoryPhoto= AppConfig.fileUrl("https://gallery-api.example/include/sub-domain/"+ AppConfig.subdomain +"/"+ studentCategories.get(position).imagePath);
            Picasso.get().load(categoryPhoto).into(categoryViewHolder.imageView, null);
        }
        catch(Exception e)
        {
            // the folder stays without a cover image
        }

        categoryViewHolder.folderLayout.setOnClickListener(new ApproveClickListener(this, position));
    }

}
