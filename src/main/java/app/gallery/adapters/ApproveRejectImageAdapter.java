/*
 * Shows a grid of ProfileRecord images, loaded with Picasso from a URL built from the base path,
 * AppConfig.subdomain and each record's email field, and lets the user mark images by name. Marks
 * are kept in the static selectedImages list. SelectImageClickListener and
 * DeselectImageClickListener add or remove a name in that list and show or hide the row's cross
 * overlay. Every bind sets the overlay again from the list, so a recycled row never shows another
 * image's mark.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.model3.ProfileRecord;
import app.rating.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ApproveRejectImageAdapter extends RecyclerView.Adapter<ApproveRejectImageAdapter.ApproveRejectImageViewHolder> {

    public ArrayList<ProfileRecord> images;
    /**
     * Keyed by image name, not by position, so marks survive scrolling and reordering. Two records
     * with the same name share one mark. Because the list is static, every instance of this
     * adapter shares it and it outlives any single instance.
     */
    public static ArrayList<String> selectedImages=new ArrayList<>();

    public ApproveRejectImageAdapter(Context context, int resource, ArrayList<ProfileRecord> objects) {
        this.images = objects;
    }

    public ApproveRejectImageAdapter(ArrayList<ProfileRecord> images) {
        this.images = images;
    }

    @Override
    public ApproveRejectImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photogalleryapproverejectadmin_ui, parent, false);
        return new ApproveRejectImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ApproveRejectImageViewHolder holder, final int position) {

        // Load failures are swallowed, so the overlay state and both listeners below are still
        // set.
        try {
            Picasso.get().load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" + AppConfig.subdomain + "/" + images.get(position).email)).into(holder.imageView, null);
        } catch (Exception e) {

        }
        // Setting visibility both ways on every bind clears a mark left over from whatever image
        // the recycled holder showed before.
        holder.crossLayout.setVisibility(selectedImages.contains(images.get(position).name) ? View.VISIBLE : View.GONE);
        holder.imageView.setOnClickListener(new SelectImageClickListener(ApproveRejectImageAdapter.this, position, holder));
        holder.crossLayout.setOnClickListener(new DeselectImageClickListener(ApproveRejectImageAdapter.this, position, holder));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ApproveRejectImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout crossLayout;
        public ApproveRejectImageViewHolder(View itemView) {
            super(itemView);
            LinearLayout folderLayout = (LinearLayout) itemView.findViewById(R.id.lay_folder);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            crossLayout = (LinearLayout) itemView.findViewById(R.id.lay_foldercross);
            ImageView crossImage= (ImageView) itemView.findViewById(R.id.imagecross);
        }
    }
}
