/*
 * Shows WebsiteItem records as text rows from websiteadmin_ui, each with a subject, a notification
 * text and a date in three TextViews. Rows have no click handling. The adapter only maps the list
 * it was given onto view holders, and getItemCount follows that list's size.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.model3.WebsiteItem;

import java.util.ArrayList;

public class WebsiteAdapter extends RecyclerView.Adapter<WebsiteAdapter.WebsiteViewHolder> {

    /**
     * Held by reference, so the caller's list and this adapter see the same contents.
     */
    public ArrayList<WebsiteItem> websites;

    public WebsiteAdapter(Context context, int resource, ArrayList<WebsiteItem> objects) {
        this.websites = objects;
    }

    public WebsiteAdapter(Context context, ArrayList<WebsiteItem> websites) {
        this.websites = websites;
    }

    @Override
    public WebsiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.websiteadmin_ui, parent, false);
        return new WebsiteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WebsiteViewHolder holder, int position) {
        // Each field is set inside its own try, so an exception on one text view still lets the
        // other two be filled. A field that fails keeps whatever text the recycled view last held.
        try {
            holder.subjectText.setText(websites.get(position).subject);
        } catch (Exception e) {

        }
        try {
            holder.notificationText.setText(websites.get(position).notification);
        } catch (Exception e) {

        }      try {
            holder.dateText.setText(websites.get(position).date);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return websites.size();
    }

    public class WebsiteViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectText;
        public TextView notificationText;
        public TextView dateText;
        public WebsiteViewHolder(View itemView) {
            super(itemView);
            subjectText = (TextView) itemView.findViewById(R.id.subject_tv);
            notificationText = (TextView) itemView.findViewById(R.id.notification_tv);
            dateText = (TextView) itemView.findViewById(R.id.date_tv);

        }
    }
}
