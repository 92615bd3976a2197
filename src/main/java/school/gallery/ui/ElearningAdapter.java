/*
 * Lists e-learning Lesson entries as single text rows showing each lesson's title, and hands a tap
 * on the text to ElearningLinkClickListener. Both constructors set the same two fields. The
 * context they receive is replaced by the parent's context in onCreateViewHolder, and the click
 * listener starts its intent from that context.
 */
package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import app.model2.Lesson;

public class ElearningAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Lesson> elearningLinks;

    public ElearningAdapter(Context context, ArrayList<Lesson> elearningLinks) {
        this.elearningLinks = elearningLinks;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ElearningAdapter.ElearningViewHolder linkHolder = (ElearningAdapter.ElearningViewHolder) holder;

        // Any exception while reading or setting the title leaves the text unchanged, which for a
        // recycled row is whatever it showed before.
        try {
            linkHolder.linkText.setText(this.elearningLinks.get(position).getTitle());
        } catch (Exception e) {
        }

        // The listener captures the bind position, so the tapped row and the list entry it reads
        // stay matched until the list changes and the rows are rebound.
        linkHolder.linkText.setOnClickListener(new ElearningLinkClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.context = parent.getContext();
        View view = inflater.inflate(R.layout.elearningteacher_ui, parent, false);
        return new ElearningAdapter.ElearningViewHolder(view);
    }

    public ElearningAdapter(Context context, int type, ArrayList<Lesson> elearningLinks) {
        this.context = context;
        this.elearningLinks = elearningLinks;
    }

    @Override
    public int getItemCount() {
        return this.elearningLinks.size();
    }

    public class ElearningViewHolder extends RecyclerView.ViewHolder {
        public TextView linkText;

        public ElearningViewHolder(View itemView) {
            super(itemView);
            this.linkText = (TextView) itemView.findViewById(R.id.link_tv);
        }
    }
}
