/*
 * Shows a grid of student photos, each cell an image that Picasso loads from the gallery base,
 * AppConfig.subdomain and the item's label. Tapping a cell opens a full preview. The context field
 * comes from the parent view in onCreateViewHolder, and PhotoPreviewClickListener uses it to start
 * the preview.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionItem;
import app.rating.AppConfig;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class StudentPhotoAdapter extends RecyclerView.Adapter {

    public ArrayList<OptionItem> photos;
    public Context context;

    public class StudentPhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public StudentPhotoViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.image);
        }
    }

    public StudentPhotoAdapter(Context context, int lastSeenNotificationId, ArrayList<OptionItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    public StudentPhotoAdapter( ArrayList<OptionItem> photos) {
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View view = inflater.inflate(R.layout.photogalleryviewstudent_ui, parent, false);

        return new StudentPhotoAdapter.StudentPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StudentPhotoViewHolder photoViewHolder=(StudentPhotoAdapter.StudentPhotoViewHolder)holder;

        // Any failure while building the URL or starting the load is swallowed, and the listener
        // below is still attached.
        try
        {
            String categoryPhoto= AppConfig.fileUrl("https://gallery-api.example/include/sub-domain/"+ AppConfig.subdomain +"/"+photos.get(position).getLabel());
            Picasso.get().load(categoryPhoto).into(photoViewHolder.imageView, null);
        }
        catch(Exception e)
        {
            // the cell stays without an image
        }

        // The whole image is the tap target. The listener keeps the bind-time position and reads
        // the photo list when clicked.
        photoViewHolder.imageView.setOnClickListener(new PhotoPreviewClickListener(this, position));

    }
}
