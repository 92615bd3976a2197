/*
 * Feeds a RecyclerView from a list of Assessment records. Each new cell's holder looks up its two
 * text views once. Each bind fills them from the row at that position and attaches a click that
 * starts Reportcardstulist_teacher with the row's assessment and term ids as extras. The list is
 * only read here, on each bind and count.
 */
package app.school.main.feature.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcardstulist_teacher;

import app.school.main.feature.model.Assessment;

import java.util.ArrayList;

/**
 * One cell per assessment of the chosen term, with its name and maximum marks. Tapping a cell
 * opens every student's marks for that assessment.
 */
public class AssessmentListAdapter extends RecyclerView.Adapter<AssessmentListAdapter.AssessmentViewHolder> {

    /**
     * Set only by the three-argument constructor and null with the other one; nothing in this
     * class reads it.
     */
    public Context context;
    /**
     * Kept by reference, not copied, so the owner's later changes appear once the view is told to
     * refresh; it must not be null, as getItemCount reads its size.
     */
    public ArrayList<Assessment> assessments;

    public AssessmentListAdapter(ArrayList<Assessment> assessments) {
        this.assessments = assessments;
    }

    /**
     * The layout argument is not used; cells always use assessmentteacher_ui.
     */
    public AssessmentListAdapter(Context context, int resource, ArrayList<Assessment> assessments) {
        this.context = context;
        this.assessments = assessments;
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assessmentteacher_ui, parent, false);
        return new AssessmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder holder, final int position) {
        holder.nameText.setText(assessments.get(position).assessment);
        holder.maxMarksText.setText(assessments.get(position).maxMarks);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the context from the tapped view, so cells open the screen whichever
                // constructor built the adapter.
                Intent intent = new Intent(v.getContext(), Reportcardstulist_teacher.class);
                intent.putExtra("assessment_id", assessments.get(position).assessmentId);
                intent.putExtra("term_id", assessments.get(position).termId);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return assessments.size();
    }

    public class AssessmentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, maxMarksText;

        public AssessmentViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.assessment_name);
            maxMarksText = (TextView) itemView.findViewById(R.id.max_marks);
        }
    }
}
