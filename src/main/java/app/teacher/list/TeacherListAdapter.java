/*
 * Shows a list of teachers in a RecyclerView, one row per entry with name and username. Each row
 * gets a click listener that opens that teacher's homework screen. The adapter keeps the caller's
 * list reference, so changes to that list appear once the adapter is notified.
 */
package app.teacher.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.teacher.model.TeacherItem;

import java.util.ArrayList;

public class TeacherListAdapter extends RecyclerView.Adapter {
    public ArrayList<TeacherItem> teachers = new ArrayList<>();
    public Context context;

    public TeacherListAdapter(Context applicationContext, ArrayList<TeacherItem> teachers) {
        this.context = applicationContext;
        this.teachers = teachers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns TeacherViewHolder.
        TeacherViewHolder holder = (TeacherViewHolder) viewHolder;
        holder.name.setText(teachers.get(position).name);
        holder.username.setText(teachers.get(position).username);

        // A new listener on each bind replaces the one left on a recycled row, so a row never
        // keeps an earlier position.
        holder.rootLayout.setOnClickListener(new TeacherClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = f.a.a.a.a_2.a(parent, R.layout.teacherlist, parent, false);
        return new TeacherViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    public class TeacherViewHolder extends RecyclerView.ViewHolder {

        public TextView name, username;
        public RelativeLayout rootLayout;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            // If the row view lacks one of these ids, findViewById returns null and binding fails
            // on setText.
            name = (TextView) itemView.findViewById(R.id.teachername);
            username = (TextView) itemView.findViewById(R.id.teacherusername);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_lay);
        }
    }


}
