/*
 * Lists TitleItem records as author rows from authorstudent_ui, each with one name text view.
 * Binding sets the name and a whole-row click listener. That listener starts the Author activity
 * from the stored context with an "authorid" extra taken from the same item.
 */
package app.school.core.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TitleItem;
import com.jaldarix.greenappsolution.Parent.Author;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One row per library author; a tap opens that author's books (Author, extra "authorid").
 */
public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorViewHolder> {

    public Context context;
    public ArrayList<TitleItem> authors;

    public AuthorAdapter(Context context, ArrayList<TitleItem> authors) {
        this.context = context;
        this.authors = authors;
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }

    @Override
    public AuthorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.authorstudent_ui, parent, false);
        return new AuthorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AuthorViewHolder holder, final int position) {
        // The shown text is the name field, while the extra sent on a tap comes from getTitle();
        // both are read from the same TitleItem.
        holder.nameText.setText(authors.get(position).name);
        // Each bind replaces the row's listener, so a recycled row opens its current author only.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the stored context, not the tapped view's, and adds no new-task flag.
                Intent intent = new Intent(context, Author.class);
                intent.putExtra("authorid", authors.get(position).getTitle());
                context.startActivity(intent);
            }
        });
    }

    public class AuthorViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public AuthorViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.authorname);
        }
    }
}
