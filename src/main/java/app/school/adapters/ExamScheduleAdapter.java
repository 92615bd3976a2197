/*
 * Adapts a list of SyllabusItem records to a RecyclerView. Each row is inflated from
 * syllabusstudent_ui, and its holder finds five text views once. Binding then copies the item's
 * subject, topic, detail, term and assessment into them. The rows are for display only: no click
 * handling is attached.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SyllabusItem;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One row per syllabus topic: subject, topic and its details, term and assessment.
 */
public class ExamScheduleAdapter extends RecyclerView.Adapter<ExamScheduleAdapter.SyllabusViewHolder> {

    public ArrayList<SyllabusItem> items;

    /**
     * Neither constructor keeps the context, and this one ignores the layout id.
     */
    public ExamScheduleAdapter(Context context, int resource, ArrayList<SyllabusItem> items) {
        this.items = items;
    }

    public ExamScheduleAdapter(Context context, ArrayList<SyllabusItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SyllabusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.syllabusstudent_ui, parent, false);
        return new SyllabusViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SyllabusViewHolder holder, int position) {
        // Fetches the item once and reuses it for all five fields.
        SyllabusItem item = items.get(position);
        holder.subjectText.setText(item.subject);
        holder.topicText.setText(item.topic);
        holder.detailText.setText(item.topicDetail);
        // Only term and assessment get fixed labels, e.g. terms "2" shows as "Term: 2"; subject,
        // topic and detail are shown as they are.
        holder.termText.setText("Term: " + item.terms);
        holder.assessmentText.setText("Assessment: " + item.assessment);
    }

    public class SyllabusViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectText, topicText, detailText, termText, assessmentText;

        public SyllabusViewHolder(View itemView) {
            super(itemView);
            subjectText = itemView.findViewById(R.id.subject_syllabus);
            topicText = itemView.findViewById(R.id.topic_syllabus);
            detailText = itemView.findViewById(R.id.topicdetail_syllabus);
            termText = itemView.findViewById(R.id.term_syllabus);
            assessmentText = itemView.findViewById(R.id.assessment_syllabus);
        }
    }
}
