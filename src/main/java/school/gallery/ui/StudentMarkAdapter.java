/*
 * Shows one row per StudentMark with name, mark and maximum mark, inflated from
 * markdetailsteacher_ui. The term and assessment ids given at construction are shared by every
 * row. Tapping a row starts Reportcard_studetailsteacher with that student's id and both ids as
 * extras. The student list is kept by reference and read on each count, bind and tap.
 */
package school.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_studetailsteacher;

import app.model2.StudentMark;

import java.util.ArrayList;

/**
 * Every student's mark for one assessment. Tapping a row opens that student's subject marks for
 * the same term and assessment.
 */
public class StudentMarkAdapter extends RecyclerView.Adapter<StudentMarkAdapter.StudentMarkViewHolder> {

    /**
     * Only the five-argument constructor sets this, and nothing here reads it: inflation uses the
     * parent's context and taps use the row view's context.
     */
    public Context context;
    public ArrayList<StudentMark> students;
    public String termId, assessmentId;

    public StudentMarkAdapter(ArrayList<StudentMark> students, String termId, String assessmentId) {
        this.students = students;
        this.termId = termId;
        this.assessmentId = assessmentId;
    }

    /**
     * The layout argument is not used; rows always use markdetailsteacher_ui.
     */
    public StudentMarkAdapter(Context context, int resource, ArrayList<StudentMark> students, String termId, String assessmentId) {
        // Delegates so that both constructors store the list and ids the same way, then adds the
        // context.
        this(students, termId, assessmentId);
        this.context = context;
    }

    @Override
    public StudentMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.markdetailsteacher_ui, parent, false);
        return new StudentMarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentMarkViewHolder holder, final int position) {
        holder.nameText.setText(students.get(position).name);
        holder.markText.setText(students.get(position).mark);
        holder.maxMarkText.setText(students.get(position).maxMark);
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position when rows are recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), Reportcard_studetailsteacher.class);
                // The student is looked up at tap time, using the position captured when the row
                // was bound.
                intent.putExtra("student_id", students.get(position).studentId);
                intent.putExtra("term_id", termId);
                intent.putExtra("assessment_id", assessmentId);
                // The activity starts from the tapped view's context, so a null context field does
                // no harm here.
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class StudentMarkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, markText, maxMarkText;

        public StudentMarkViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.student_name);
            markText = (TextView) itemView.findViewById(R.id.obtained_mark);
            maxMarkText = (TextView) itemView.findViewById(R.id.total_mark);
        }
    }
}
