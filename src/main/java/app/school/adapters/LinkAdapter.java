/*
 * Shows a list of WebLink entries as rows inflated from rfidlivestudent_ui, each row's text being
 * the link's URL. Because the class extends the raw RecyclerView.Adapter, binding casts the holder
 * back to LinkViewHolder. The tap listener receives this adapter and the row's position.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WebLink;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One row per link, showing its address; a tap opens it (LinkClickListener2).
 */
public class LinkAdapter extends RecyclerView.Adapter {

    /**
     * Kept by both constructors; inflation does not use it, only the parent's context.
     */
    public Context context;
    public ArrayList<WebLink> links;

    public class LinkViewHolder extends RecyclerView.ViewHolder {

        public TextView linkView;

        public LinkViewHolder(View itemView) {
            super(itemView);
            linkView = itemView.findViewById(R.id.link_tv);
        }
    }

    public LinkAdapter(Context context, int resource, ArrayList<WebLink> links) {
        this.context = context;
        this.links = links;
    }

    public LinkAdapter(Context context, ArrayList<WebLink> links) {
        this.context = context;
        this.links = links;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rfidlivestudent_ui, parent, false);
        return new LinkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only LinkViewHolder instances.
        LinkViewHolder viewHolder = (LinkViewHolder) holder;
        viewHolder.linkView.setText(links.get(position).getUrl());
        // The listener goes on the text view, not the whole row, and receives the position as
        // bound.
        viewHolder.linkView.setOnClickListener(new LinkClickListener2(this, position));
    }
}
