/*
 * Fills kidsnewsadmin_ui rows from KeyValue pairs, putting the key in one text view and the value,
 * an address, in the other. Taps start WebsiteActivity_student from the stored context, not the
 * tapped view's. A context that is not an activity would therefore need FLAG_ACTIVITY_NEW_TASK,
 * which is not set here.
 */
package app.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.KeyValue;
import com.jaldarix.greenappsolution.Parent.ui.website.WebsiteActivity_student;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One row per website: its name and address. A tap opens the address in WebsiteActivity_student
 * (extra "link").
 */
public class WebsiteAdapter extends RecyclerView.Adapter<WebsiteAdapter.WebsiteViewHolder> {

    public Context context;
    public ArrayList<KeyValue> websites;

    /**
     * The layout id is ignored; both constructors keep the same two fields.
     */
    public WebsiteAdapter(Context context, int resource, ArrayList<KeyValue> websites) {
        this.context = context;
        this.websites = websites;
    }

    public WebsiteAdapter(Context context, ArrayList<KeyValue> websites) {
        this.context = context;
        this.websites = websites;
    }

    @Override
    public int getItemCount() {
        return websites.size();
    }

    @Override
    public WebsiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kidsnewsadmin_ui, parent, false);
        return new WebsiteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WebsiteViewHolder holder, final int position) {
        // The key is read as a field but the value through getValue(); both come from the same
        // pair.
        holder.nameText.setText(websites.get(position).key);
        holder.linkText.setText(websites.get(position).getValue());
        // Replaces any earlier listener, so a recycled row opens only its current site.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebsiteActivity_student.class);
                // Sends the same value that linkText shows, read at tap time from the bound
                // position.
                intent.putExtra("link", websites.get(position).getValue());
                context.startActivity(intent);
            }
        });
    }

    public class WebsiteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView linkText;

        public WebsiteViewHolder(View itemView) {
            super(itemView);
            // The layout's ids are subject_tv and notification_tv, but here they hold the site's
            // name and address.
            nameText = (TextView) itemView.findViewById(R.id.subject_tv);
            linkText = (TextView) itemView.findViewById(R.id.notification_tv);
        }
    }
}
