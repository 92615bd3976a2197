/*
 * Shows one row per library Subject with its name, and opens that subject's details screen when
 * the row is tapped. onCreateViewHolder inflates the row and records the parent's context.
 * SubjectClickListener later uses that context to start Categorylibteacher_Subjectdetails.
 * onBindViewHolder sets the name and attaches a listener that carries the row position.
 */
package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import app.model2.Subject;

public class CategoryLibraryAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder, not in the constructor, so it stays null until the first row has
     * been created.
     */
    public Context context;
    public ArrayList<Subject> subjects;

    public CategoryLibraryAdapter(ArrayList subjects) {
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryLibraryAdapter.CategoryViewHolder categoryHolder = (CategoryLibraryAdapter.CategoryViewHolder) holder;
        categoryHolder.subjectName.setText(this.subjects.get(position).getName());
        // A new listener is attached on every bind, so the captured position matches the item
        // currently shown in this recycled holder.
        categoryHolder.subLayout.setOnClickListener(new SubjectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.context = parent.getContext();
        View view = inflater.inflate(R.layout.categorylibteacher_ui, parent, false);
        return new CategoryLibraryAdapter.CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout subLayout;
        public TextView subjectName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.subjectName = (TextView) itemView.findViewById(R.id.subjectname);
            this.subLayout = (LinearLayout) itemView.findViewById(R.id.sub_lay);
        }
    }
}
