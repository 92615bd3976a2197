/*
 * Binds a list of Notification records into rows showing subject, message, date and attachment
 * name. Each row's thumbnail is either the image itself, loaded by Picasso, or a generic file
 * icon. Each bind attaches an AttachmentClickListener, which later reads this adapter's items,
 * context and openUrl to open the attachment. The context field is replaced by the parent's
 * context whenever a view holder is created.
 */
package school.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import school.portal.app.teacher.model.Notification;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;

public class NotificationAdapter extends RecyclerView.Adapter
{
    /**
     * Shared by reference with the caller and with each AttachmentClickListener; it must not be
     * null, because getItemCount calls size on it.
     */
    public ArrayList<Notification> items;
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
        context = parent.getContext();
        View view = layoutInflater.inflate(R.layout.kidsnewsteacher_ui, parent, false);
        NotificationViewHolder notificationViewHolder = new NotificationViewHolder(view);
        return notificationViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;

        // Each text field is set in its own try block, so a failure on one field leaves the others
        // bound.
        try {
            notificationViewHolder.subjectText.setText(items.get(position).subject);
        }
        catch(Exception e){}
        try {
            notificationViewHolder.notificationText.setText(items.get(position).message);
        }
        catch(Exception e){}
        try {
            notificationViewHolder.dateText.setText(items.get(position).date);
        }
        catch(Exception e){}
        try {
            notificationViewHolder.attachmentNameText.setText(items.get(position).attachmentName);
        }
        catch(Exception e){}
        // An attachment name that is empty or "null" in any case hides the thumbnail; INVISIBLE
        // keeps the view's space in the layout.
        if(items.get(position).attachmentName.equalsIgnoreCase("null") || items.get(position).attachmentName.equalsIgnoreCase(""))
        {
            notificationViewHolder.thumbnailView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Visibility is set on both branches because a recycled holder may still carry the
            // state of an earlier row.
            notificationViewHolder.thumbnailView.setVisibility(View.VISIBLE);

            // Only image attachments get a thumbnail; documents and media show a file icon
            if (!items.get(position).url.contains(".doc") && !items.get(position).url.contains(".docx")
                    && !items.get(position).url.contains(".pdf") && !items.get(position).url.contains(".ppt")
                    && !items.get(position).url.contains(".pptx") && !items.get(position).url.contains(".xls")
                    && !items.get(position).url.contains(".xlsx") && !items.get(position).url.contains(".rar")
                    && !items.get(position).url.contains(".zip") && !items.get(position).url.contains(".rtf")
                    && !items.get(position).url.contains(".wav") && !items.get(position).url.contains(".mp3")
                    && !items.get(position).url.contains(".gif") && !items.get(position).url.contains(".txt")
                    && !items.get(position).url.contains(".3gp") && !items.get(position).url.contains(".mpg")
                    && !items.get(position).url.contains(".mpeg") && !items.get(position).url.contains(".mpe")
                    && !items.get(position).url.contains(".mp4") && !items.get(position).url.contains(".avi"))
            {
                try {
                    RequestCreator request = Picasso.get().load(items.get(position).url);
                    // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the decoded bitmap
                    // out of it, so each bind decodes the image anew instead of reusing a memory
                    // copy.
                    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                    // Passing a null callback means load success or failure is not reported back
                    // here.
                    request.into(notificationViewHolder.thumbnailView,null);
                }
                catch(Exception e){}
            }
            else
            {
                showPlaceholder(notificationViewHolder);
            }
        }

        // A new listener is made on every bind and captures the position at that moment; the click
        // then reads items at that index.
        notificationViewHolder.attachmentLayout.setOnClickListener(new AttachmentClickListener(this,position));
    }

    /**
     * Loads the bundled file icon through Picasso with the same no-memory-cache policy used for
     * image thumbnails.
     */
    public final void showPlaceholder(NotificationViewHolder holder) {

        RequestCreator request = Picasso.get().load(R.drawable.files);
        request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        request.into(holder.thumbnailView,null);
    }

    /**
     * Opens the attachment URL with an ACTION_VIEW intent and lets the system pick an app;
     * startActivity throws if no activity can handle the URL.
     */
    public final void openUrl(int position)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).url));
        context.startActivity(intent);
    }

    /**
     * This is an inner class, so each holder is tied to an adapter instance; it looks up the row's
     * views once so that binds avoid repeated findViewById calls.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder
    {
        public TextView subjectText, notificationText, dateText,attachmentNameText;
        public ImageView thumbnailView;
        public LinearLayout attachmentLayout;

        public NotificationViewHolder(View itemView)
        {
            super(itemView);

            subjectText = itemView.findViewById(R.id.subject_tv);
            notificationText = itemView.findViewById(R.id.notification_tv);
            dateText = itemView.findViewById(R.id.date_tv);
            attachmentNameText = itemView.findViewById(R.id.attachmentname);
            attachmentLayout = itemView.findViewById(R.id.attachmentlay);
            thumbnailView = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Keeps the given list by reference, so the caller's later changes show up after a notify
     * call.
     */
    public NotificationAdapter(Context context,int check, ArrayList<Notification> items)
    {
        super();
        this.context =context;
        this.items = items;
    }

    public NotificationAdapter(Context context,ArrayList<Notification> items)
    {
        super();
        this.items = items;
        this.context=context;



    }
}
