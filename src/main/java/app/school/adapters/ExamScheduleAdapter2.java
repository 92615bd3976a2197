/*
 * Displays ExamSchedule entries as a vertical timeline, one examschedulestudent_ui row per entry.
 * getItemViewType asks TimelineView for a type based on the row's position and the list size.
 * onCreateViewHolder passes that type into each holder, and the holder hands it to the row's
 * timeline view once.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ExamSchedule;
import com.jaldarix.greenappsolution.R;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;

public class ExamScheduleAdapter2 extends RecyclerView.Adapter {
    /**
     * The list is held by reference and never copied, so a caller who changes it must notify the
     * adapter. A null list makes getItemCount throw.
     */
    public ArrayList<ExamSchedule> items;
    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView,subjectView,startTimeView,endTimeView,dayExamView,periodView;
        public TimelineView timeline;
        public ExamViewHolder(View itemView, int viewType) {
            super(itemView);
            timeline=itemView.findViewById(R.id.timeline);
            dateView=itemView.findViewById(R.id.date);
            subjectView=itemView.findViewById(R.id.subject);
            startTimeView=itemView.findViewById(R.id.start_time);
            endTimeView=itemView.findViewById(R.id.end_time);
            dayExamView=itemView.findViewById(R.id.day_exam);
            periodView=itemView.findViewById(R.id.period);
            // The type is applied only when the holder is created. This is enough because
            // RecyclerView reuses a holder only for rows of the same view type.
            timeline.a(viewType);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and count. For example, when a 3-item list grows to 4,
        // position 2 stops being the last row and needs a rebind to get its new type.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder viewHolder= (ExamViewHolder) holder;
        // Only date and subject are wrapped. An exception there leaves the recycled view's
        // previous text in place, while one from the later fields propagates out of the bind.
        try{
            viewHolder.dateView.setText(items.get(position).date);
        }
        catch (Exception e){

        }
        try{
            viewHolder.subjectView.setText(items.get(position).subject);
        }
        catch (Exception e){

        }
        viewHolder.startTimeView.setText(items.get(position).start_time);
        viewHolder.endTimeView.setText(items.get(position).end_time);
        viewHolder.dayExamView.setText(items.get(position).day_exam);
        // A null period shows as "Period : null", because string concatenation renders null that
        // way.
        viewHolder.periodView.setText("Period : "+items.get(position).period);




    }

    /**
     * Both constructors ignore context, and this one also ignores layoutId; the row layout is
     * fixed in onCreateViewHolder.
     */
    public ExamScheduleAdapter2(Context context, int layoutId, ArrayList<ExamSchedule> items) {
        this.items=items;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        itemView = inflater.inflate(R.layout.examschedulestudent_ui, parent, false);
        return new ExamViewHolder(itemView,viewType);
    }

    public ExamScheduleAdapter2(Context context, ArrayList<ExamSchedule> examSchedules) {
        this.items=examSchedules;
    }
}
