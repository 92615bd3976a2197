/*
 * Shows Banner images as RecyclerView rows, loading each through Picasso. Each path is built from
 * a fixed base address, the configured subdomain and the banner's value. Tapping an image hands
 * the row to PhotoClickListener for a full preview.
 */
package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import app.rating.AppConfig;
import app.model2.Banner;

import com.squareup.picasso.Picasso;

public class PhotoAdapter extends RecyclerView.Adapter
{
    public ArrayList<Banner> items;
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
        // The context is taken from the parent here, so a list passed through the one-argument
        // constructor still has a context before any click.
        context = parent.getContext();
        View view = layoutInflater.inflate(R.layout.photogalleryviewteacher_ui, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

        try {
            // Any exception while setting up the load is swallowed, and the image view is left as
            // it was.
            Picasso
                    .get()
                    .load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/"+AppConfig.subdomain+"/"+items.get(position).getValue()))
                    .into(photoViewHolder.imageView,null);
        }
        catch(Exception e){}

        // PhotoClickListener reads adapter.items and context at tap time, using this position.
        photoViewHolder.imageView.setOnClickListener(new PhotoClickListener(this,position));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;

        public PhotoViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }

    public PhotoAdapter(Context context,int check, ArrayList<Banner> items)
    {
        super();
        this.context = context;
        this.items = items;

    }

    /**
     * Takes a raw list, so elements are only checked as Banner when a bind or click reads them.
     */
    public PhotoAdapter(ArrayList items)
    {
        super();
        this.items = items;
        this.items = items;
    }
}
