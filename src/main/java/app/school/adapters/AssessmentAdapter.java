/*
 * Feeds a RecyclerView from a list of AssessmentItem records. onCreateViewHolder inflates a row
 * and its holder looks up the two text views once. onBindViewHolder then fills them and attaches a
 * click listener that starts the report-card activity for that entry. The list is kept by
 * reference, so the caller's later edits appear only after the adapter is notified.
 */
package app.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AssessmentItem;
import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcardfinal_student;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One cell per assessment of a term, with its maximum marks; a tap opens the student's marks for it
 * (extras "assessment_id" and "term_id").
 */
public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentAdapter.AssessmentViewHolder> {

    public ArrayList<AssessmentItem> assessments;

    /**
     * The context and layout id are dropped; rows always come from assessmentstudent_ui.
     */
    public AssessmentAdapter(Context context, int resource, ArrayList<AssessmentItem> assessments) {
        this.assessments = assessments;
    }

    public AssessmentAdapter(ArrayList<AssessmentItem> assessments) {
        this.assessments = assessments;
    }

    @Override
    public int getItemCount() {
        return assessments.size();
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assessmentstudent_ui, parent, false);
        return new AssessmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, final int position) {
        holder.assessmentText.setText(assessments.get(position).assessment);
        // Adds a fixed label, e.g. maximum marks of 50 show as "Max: 50".
        holder.maxMarksText.setText("Max: " + assessments.get(position).maxMarks);
        // setOnClickListener replaces the previous listener, so a recycled row never keeps another
        // assessment's tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the tapped view's context, so the adapter needs no stored context. Both
                // extras are read from the list at the bound position when the tap happens.
                Intent intent = new Intent(view.getContext(), Reportcardfinal_student.class);
                intent.putExtra("assessment_id", assessments.get(position).assessmentId);
                intent.putExtra("term_id", assessments.get(position).termId);
                view.getContext().startActivity(intent);
            }
        });
    }

    public class AssessmentViewHolder extends RecyclerView.ViewHolder {
        public TextView assessmentText, maxMarksText;

        public AssessmentViewHolder(View itemView) {
            super(itemView);
            assessmentText = itemView.findViewById(R.id.assessment_tv);
            maxMarksText = itemView.findViewById(R.id.maxmarks_tv);
        }
    }
}
