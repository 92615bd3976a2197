/*
 * Lists TermItem records one per row from reportcardstudent_ui, showing each term's name. Binding
 * also sets a listener on the whole row. On a tap it starts Reportcard_detailstudent from the
 * tapped view's context and passes the term's id.
 */
package app.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TermItem;
import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcard_detailstudent;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One row per report-card term; a tap opens the term's assessments (extra "termid").
 */
public class ReportCardAdapter extends RecyclerView.Adapter<ReportCardAdapter.TermViewHolder> {

    public ArrayList<TermItem> terms;

    /**
     * The context and layout id are dropped; only the list is kept.
     */
    public ReportCardAdapter(Context context, int resource, ArrayList<TermItem> terms) {
        this.terms = terms;
    }

    public ReportCardAdapter(ArrayList<TermItem> terms) {
        this.terms = terms;
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportcardstudent_ui, parent, false);
        return new TermViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TermViewHolder holder, final int position) {
        holder.termText.setText(terms.get(position).name);
        // A new listener replaces the old one on every bind, so a recycled row never keeps a
        // previous term's tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), Reportcard_detailstudent.class);
                // The id is read from the list at the bound position when the tap happens, not
                // when the row is bound.
                intent.putExtra("termid", terms.get(position).id);
                view.getContext().startActivity(intent);
            }
        });
    }

    public class TermViewHolder extends RecyclerView.ViewHolder {
        public TextView termText;

        public TermViewHolder(View itemView) {
            super(itemView);
            termText = itemView.findViewById(R.id.term_tv);
        }
    }
}
