/*
 * Reuses SupportAdapter's constructor, rows and binding for complaints and changes only what the
 * View button does: it starts Reply_teacher with the row's id under the "ID" extra.
 */
package school.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Teacher.ui.support.Reply_teacher;

import app.rating.requests.SupportAdapter;

import java.util.ArrayList;

/**
 * The teacher's complaints, shown as the parent's support tickets are; each row's View button
 * opens Reply_teacher for that complaint's id.
 */
public class ComplaintAdapter extends SupportAdapter {

    public ComplaintAdapter(ArrayList<String> ids, ArrayList<String> registrationIds, ArrayList<String> types, ArrayList<String> dates,
                            ArrayList<String> subjects, ArrayList<String> feedbacks, ArrayList<String> extras, Context context) {
        super(ids, registrationIds, types, dates, subjects, feedbacks, extras, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The parent binds first, and setOnClickListener replaces any earlier listener, so this
        // one is in effect when the button is clicked.
        super.onBindViewHolder(holder, position);
        ((SupportHolder) holder).viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Reply_teacher.class);
                // position is fixed when the row is bound, and it indexes ids when the button is
                // clicked.
                intent.putExtra("ID", ids.get(position));
                context.startActivity(intent);
            }
        });
    }
}
