/*
 * Lists local image files by path, decoding each with BitmapFactory into a 200 by 200 thumbnail
 * shown next to a delete button in rows from photoui. Each delete button gets a
 * DeletePhotoClickListener that removes the path from paths and notifies the RecyclerView. The
 * paths list is therefore mutable state shared by these two classes.
 */
package app.gallery.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public Context context;
    public ArrayList<String> paths;

    public PhotoAdapter( ArrayList<String> paths) {
        this.paths = paths;
    }

    public PhotoAdapter(Context context, int resource, ArrayList<String> objects) {
        this.context = context;
        this.paths = objects;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View listItem= layoutInflater.inflate(R.layout.photoui, parent, false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {

        // decodeFile returns null when the file is missing or cannot be decoded.
        // createScaledBitmap then throws, the catch shows the toast, and the image view keeps
        // whatever bitmap it already had.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
        try {
            // Scales to exactly 200 by 200 with filtering, so a 400 by 300 photo is stretched into
            // a square rather than cropped.
            bitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
            holder.imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(context, "File Path is missing", Toast.LENGTH_SHORT).show();
        }

        holder.deleteButton.setOnClickListener(new DeletePhotoClickListener(PhotoAdapter.this, position));

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView, deleteButton;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.card_view_image);
            deleteButton = (ImageView) itemView.findViewById(R.id.deletepicture);

        }
    }
}
