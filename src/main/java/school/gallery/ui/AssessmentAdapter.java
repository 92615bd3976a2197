/*
 * Feeds a RecyclerView from a list of Record objects. Each row is inflated from
 * markdetailsteach_ui, its holder finds three TextViews once, and binding copies title, subtitle
 * and detail into them. The list is stored by reference and read on every count and bind, so
 * changes show once the adapter is notified.
 */
package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.model2.Record;

import java.util.ArrayList;

/**
 * One student's marks for an assessment, one subject per row: a Record's title is the subject,
 * its subtitle the mark and its detail the total marks.
 */
public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentAdapter.MarkViewHolder> {

    /**
     * Set only by the three-argument constructor and never read here, because rows inflate with
     * the parent's context.
     */
    public Context context;
    public ArrayList<Record> records;

    public AssessmentAdapter(ArrayList<Record> records) {
        this.records = records;
    }

    /**
     * The layout argument is not used; rows always use markdetailsteach_ui.
     */
    public AssessmentAdapter(Context context, int resource, ArrayList<Record> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public MarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.markdetailsteach_ui, parent, false);
        return new MarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarkViewHolder holder, int position) {
        // The list is read at bind time, so position must be below records.size().
        holder.subjectText.setText(records.get(position).title);
        holder.markText.setText(records.get(position).subtitle);
        holder.totalText.setText(records.get(position).detail);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class MarkViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectText, markText, totalText;

        public MarkViewHolder(View itemView) {
            super(itemView);
            subjectText = (TextView) itemView.findViewById(R.id.subject_mark);
            markText = (TextView) itemView.findViewById(R.id.obtained_mark);
            totalText = (TextView) itemView.findViewById(R.id.total_mark);
        }
    }
}
