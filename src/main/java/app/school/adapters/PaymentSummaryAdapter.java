/*
 * Shows a payment summary. The constructor walks the due list once; for each item whose term is
 * among the selected terms, it appends the title and amount to the static lists and adds the
 * amount to a running total written into the given TextView. Binding shows head, term and amount
 * only for selected terms. For other items it blanks the three fields instead of hiding the row,
 * so unselected items still take up rows.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PaymentItem;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class PaymentSummaryAdapter extends RecyclerView.Adapter {

    public TextView totalView;
    public ArrayList<PaymentItem> items = new ArrayList<>();
   public ArrayList<String> selected = new ArrayList<>();
    /**
     * Both lists are static, so they are shared by every instance and outlive the adapter. The
     * constructor swaps titles for the caller's list but keeps appending to the one amounts list,
     * so two adapters built in turn leave both sets of amounts in it.
     */
    public static ArrayList<String> titles=new ArrayList<>();
   public static ArrayList<String> amounts=new ArrayList<>();
    /**
     * The total starts at 0 for each instance, so it counts only this constructor's selected
     * items.
     */
    public int total=0;
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView headView,termView,amountView;
        public PaymentViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head);
            termView = itemView.findViewById(R.id.term);
            amountView=itemView.findViewById(R.id.ammount);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position  ) {
        PaymentViewHolder viewHolder= (PaymentViewHolder) holder;
        // only selected terms are shown; the constructor adds them up
        if(selected.contains(items.get(position).getTerm())) {
            viewHolder.headView.setText(items.get(position).head);
            viewHolder.termView.setText(items.get(position).getTerm());
            viewHolder.amountView.setText(items.get(position).amount);
        } else {
            // Clearing the texts removes values a recycled view may still show from a selected
            // row.
            viewHolder.headView.setText("");
            viewHolder.termView.setText("");
            viewHolder.amountView.setText("");
        }

    }

    public PaymentSummaryAdapter(Context context, ArrayList<PaymentItem> dueList, TextView textView, ArrayList<String> selectedTerms,ArrayList<String> termsnew) {
        this.items = dueList;
        this.totalView=textView;
        this.selected=selectedTerms;
     // This assigns the static titles field, so the caller's termsnew list is the one that the add
     // calls below fill.
     this.titles=termsnew;
        // The fees of the selected terms, once each, whether or not their rows are ever bound
        for (PaymentItem item : dueList) {
            if (selected.contains(item.getTerm())) {
                titles.add(item.title);
                amounts.add(item.amount);
                // The amount text is parsed, so "1500" and "2500" give a total of 4000. A
                // non-numeric amount such as "1,500" throws NumberFormatException out of the
                // constructor.
                total += Integer.valueOf(item.amount);
                // The TextView is rewritten after each addition, so only the final total stays
                // visible. With no selected item, it is never touched.
                totalView.setText(String.valueOf(total));
            }
        }
    }


    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        itemView = inflater.inflate(R.layout.summary_recycleronlinepayment, parent, false);
        return new PaymentViewHolder(itemView);
    }
}
