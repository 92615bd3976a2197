/*
 * Binds MarkItem records into rows from markdetailsstudent_ui: the title goes to the subject view,
 * the subtitle to the mark view and the detail to the total view. Holders cache the three text
 * views, so binding only sets text. There is no click handling.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MarkItem;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One row per subject: the mark scored and the total marks.
 */
public class MarkAdapter extends RecyclerView.Adapter<MarkAdapter.MarkViewHolder> {

    public ArrayList<MarkItem> marks;

    /**
     * The context and layout id are dropped; only the list is kept.
     */
    public MarkAdapter(Context context, int resource, ArrayList<MarkItem> marks) {
        this.marks = marks;
    }

    public MarkAdapter(ArrayList<MarkItem> marks) {
        this.marks = marks;
    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

    @Override
    public MarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.markdetailsstudent_ui, parent, false);
        return new MarkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MarkViewHolder holder, int position) {
        // Generic MarkItem fields map to these views in order, e.g. title "Maths", subtitle "78"
        // and detail "100" fill the subject, mark and total views.
        holder.subjectText.setText(marks.get(position).title);
        holder.markText.setText(marks.get(position).subtitle);
        holder.totalText.setText(marks.get(position).detail);
    }

    public class MarkViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectText, markText, totalText;

        public MarkViewHolder(View itemView) {
            super(itemView);
            subjectText = itemView.findViewById(R.id.subject_tv);
            markText = itemView.findViewById(R.id.mark_tv);
            totalText = itemView.findViewById(R.id.totalmarks_tv);
        }
    }
}
