/*
 * Lists NewsItem entries in kidsnewsstudent_ui rows with subject, notification text, date,
 * attachment name and an attachment icon. onBindViewHolder fills the text, chooses the icon from
 * the attachment path and installs an AttachmentClickListener. That listener calls back into this
 * adapter's attachments list, context and openAttachment. Paths containing a document, archive,
 * audio or video extension get the bundled files drawable through showDefaultIcon. Other paths are
 * loaded by Picasso as the image itself, with the memory cache bypassed both ways.
 */
package app.school.adapters;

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

import app.model.NewsItem;
import com.jaldarix.greenappsolution.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the parent's context in onCreateViewHolder. openAttachment and
     * AttachmentClickListener use it to start activities and show toasts.
     */
    public Context context;
    /**
     * Holds every news item, not only those with attachments. AttachmentClickListener reads it at
     * click time.
     */
    public ArrayList<NewsItem> attachments;


    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectView, notificationView, dateView, attachmentNameView;
        public LinearLayout attachmentLayout;
        public ImageView attachmentIcon;

        public NewsViewHolder(View itemView) {
            super(itemView);
            subjectView = itemView.findViewById(R.id.subject_tv);
            notificationView = itemView.findViewById(R.id.notification_tv);
            dateView = itemView.findViewById(R.id.date_tv);
            attachmentNameView = itemView.findViewById(R.id.attachmentname);
            attachmentLayout = itemView.findViewById(R.id.attachmentlay);
            attachmentIcon = itemView.findViewById(R.id.image);

        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsViewHolder viewHolder = (NewsViewHolder) holder;

        // Each setText has its own try, so an exception in one still lets the later ones run.
        try {
            viewHolder.subjectView.setText(attachments.get(position).subject);
        } catch (Exception e) {

        }
        try {
            viewHolder.notificationView.setText(attachments.get(position).notification);
        } catch (Exception e) {

        }
        try {
            viewHolder.dateView.setText(attachments.get(position).date);
        } catch (Exception e) {

        }
        try {
            viewHolder.attachmentNameView.setText(attachments.get(position).attachmentName);
        } catch (Exception e) {

        }
        // Unlike the setText calls above, this check has no try, so a null attachmentName throws
        // out of onBindViewHolder. An empty name, or "null" in any case, hides the icon; INVISIBLE
        // keeps its space in the layout.
        if (attachments.get(position).attachmentName.equalsIgnoreCase("null") || attachments.get(position).attachmentName.equalsIgnoreCase("")) {
            viewHolder.attachmentIcon.setVisibility(View.INVISIBLE);
        } else {
            // Visibility was decided from attachmentName, but the icon choice reads
            // attachmentPath. A path ending in "notes.pdf" gets the generic icon, while one ending
            // in "photo.jpg" is loaded as a thumbnail.
            viewHolder.attachmentIcon.setVisibility(View.VISIBLE);
            // documents and media get a generic file icon, images are loaded as thumbnails
            if (attachments.get(position).attachmentPath.contains(".doc") || attachments.get(position).attachmentPath.contains(".docx") || attachments.get(position).attachmentPath.contains(".pdf") || attachments.get(position).attachmentPath.contains(".ppt")
                    || attachments.get(position).attachmentPath.contains(".pptx") || attachments.get(position).attachmentPath.contains(".xls") || attachments.get(position).attachmentPath.contains(".xlsx") || attachments.get(position).attachmentPath.contains(".rar")
                    || attachments.get(position).attachmentPath.contains(".zip") || attachments.get(position).attachmentPath.contains(".rtf") || attachments.get(position).attachmentPath.contains(".wav") || attachments.get(position).attachmentPath.contains(".mp3")
                    || attachments.get(position).attachmentPath.contains(".gif") || attachments.get(position).attachmentPath.contains(".txt") || attachments.get(position).attachmentPath.contains(".3gp") || attachments.get(position).attachmentPath.contains(".mpg")
                    || attachments.get(position).attachmentPath.contains(".mpeg") || attachments.get(position).attachmentPath.contains(".mpe") || attachments.get(position).attachmentPath.contains(".mp4") || attachments.get(position).attachmentPath.contains(".avi")) {
                showDefaultIcon(viewHolder);

            } else {
                try {
                    RequestCreator request = Picasso.get().load(attachments.get(position).attachmentPath);


                    // NO_CACHE skips looking up the memory cache and NO_STORE skips saving the
                    // result there, so every bind reloads the image from its source.
                    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);

                    // The null argument is the callback, so no code runs when the load succeeds or
                    // fails.
                    request.into(viewHolder.attachmentIcon, null);
                } catch (Exception e) {

                }

            }

        }
        // The listener covers the whole attachment layout, including rows without an attachment.
        // When such a row's path is empty or "null", a tap shows the "File not Found" toast.
        viewHolder.attachmentLayout.setOnClickListener(new AttachmentClickListener(this, position));
    }

    public final void openAttachment(int position) {
        // The stored path is parsed as-is. This call has no try, so an exception from
        // startActivity, such as no app for the URI, propagates to the click handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachments.get(position).attachmentPath));
        context.startActivity(intent);
    }

    /**
     * The icon goes through Picasso rather than being set directly. Picasso then replaces any
     * pending thumbnail request on this recycled ImageView, so a late-arriving image cannot
     * overwrite the icon.
     */
    public final void showDefaultIcon(NewsViewHolder viewHolder) {

            RequestCreator request = Picasso.get().load(R.drawable.files);


            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);

            request.into(viewHolder.attachmentIcon, null);


    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every created row overwrites the adapter-wide context, which openAttachment and
        // AttachmentClickListener use.
        this.context = parent.getContext();
        View itemView = inflater.inflate(R.layout.kidsnewsstudent_ui, parent, false);
        return new NewsViewHolder(itemView);
    }

    /**
     * layoutId is not used; both constructors keep the given list by reference.
     */
    public NewsAdapter(Context context, int layoutId, ArrayList<NewsItem> news) {
        this.context=context;
        this.attachments=news;
    }

    public NewsAdapter(Context context, ArrayList<NewsItem> news) {
        this.attachments=news;
        this.context=context;

    }
}
