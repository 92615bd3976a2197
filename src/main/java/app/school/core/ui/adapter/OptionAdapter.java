/*
 * Binds app.model2.Option values into elearningteacher_ui rows. Each row shows the Option's id,
 * and a tap passes its name as the "link" extra. Both constructors store the same two fields. Taps
 * start WebsiteActivity_teacher from the stored context rather than the tapped view's, and no
 * FLAG_ACTIVITY_NEW_TASK is added.
 */
package app.school.core.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.website.WebsiteActivity_teacher;

import app.model2.Option;

import java.util.ArrayList;

/**
 * Lists website links by title (an Option's id); tapping a row opens its address (the Option's
 * name) in WebsiteActivity_teacher.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    public Context context;
    public ArrayList<Option> options;

    public OptionAdapter(Context context, ArrayList<Option> options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The layout argument is not used; rows always use elearningteacher_ui.
     */
    public OptionAdapter(Context context, int resource, ArrayList<Option> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elearningteacher_ui, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, final int position) {
        // The id is the visible text, not the name, e.g. an Option whose id is "Maths portal"
        // shows that label, and its name is what the tap sends.
        holder.titleText.setText(options.get(position).id);
        // The listener is replaced on every bind, so a recycled row opens only its current option.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebsiteActivity_teacher.class);
                // The name is read at tap time from the bound position.
                intent.putExtra("link", options.get(position).name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            // The row's one text view has the id link_tv, but it holds the title.
            titleText = (TextView) itemView.findViewById(R.id.link_tv);
        }
    }
}
