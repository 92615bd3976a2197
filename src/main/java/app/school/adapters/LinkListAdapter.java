/*
 * Lists ElearningLink entries, showing each URL as text in an elearningstudent_ui row. Each row
 * gets a LinkClickListener that holds this adapter and the row position. The listener reads
 * context and links back from this adapter when clicked, so both fields must stay valid while the
 * list is shown.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ElearningLink;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class LinkListAdapter extends RecyclerView.Adapter {

    /**
     * The constructors set this field, and onCreateViewHolder then replaces it with the parent's
     * context. From the first created row on, clicks start activities from the RecyclerView's
     * context.
     */
    public  Context context;
    public ArrayList<ElearningLink> links;


    public class LinkViewHolder extends RecyclerView.ViewHolder {

        public TextView linkView;
        public LinkViewHolder(View itemView) {
            super(itemView);
            linkView=itemView.findViewById(R.id.link_tv);

        }
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LinkViewHolder viewHolder= (LinkViewHolder) holder;
        try{
            // The whole exception is swallowed, so a failed read leaves a recycled row showing its
            // previous URL.
            viewHolder.linkView.setText(links.get(position).getUrl());
        }
        catch (Exception ignored){

        }


        // A new listener is made on each bind so it carries this row's current position, replacing
        // the listener a recycled view had before.
        viewHolder.linkView.setOnClickListener(new LinkClickListener(this,position));

    }

    /**
     * layoutId is not used; both constructors store the same two references.
     */
    public LinkListAdapter(Context context, int layoutId, ArrayList<ElearningLink> linkList) {
        this.context=context;
        this.links=linkList;
    }


    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.context = parent.getContext();
         itemView = inflater.inflate(R.layout.elearningstudent_ui, parent, false);
        return new LinkViewHolder(itemView);
    }

    public LinkListAdapter(Context context, ArrayList<ElearningLink> list) {
        this.links=list;
        this.context=context;
    }
}
