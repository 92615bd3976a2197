/*
 * RecyclerView adapter for fee transactions, with one row per entry in ids. Each row shows the id,
 * description, paid date, paid amount, mode, fine, due fee and concession from parallel lists at
 * the same index. Its view button gets a PaidFeesClickListener that opens the detail screen for
 * that row's id. Each time a holder is created, the adapter's context is replaced by the parent's
 * context, which the click listener then uses to start the activity.
 */
package app.rating.requests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class TransactionAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drives getItemCount. Every other bound list needs at least as many entries, or
     * onBindViewHolder throws IndexOutOfBoundsException.
     */
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<String> descriptions = new ArrayList<>();
    public ArrayList<String> paidAmounts = new ArrayList<>();
    public ArrayList<String> fines = new ArrayList<>();
    public ArrayList<String> modes = new ArrayList<>();
    public ArrayList<String> paidDates = new ArrayList<>();
    public ArrayList<String> dueFees = new ArrayList<>();
    private ArrayList<String> extraValues = new ArrayList<>();
    public ArrayList<String> concessions = new ArrayList<>();
    /**
     * Public and mutable; PaidFeesClickListener reads it at click time.
     */
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TransactionViewHolder instances.
        final TransactionViewHolder viewHolder = (TransactionViewHolder) holder;

        viewHolder.idView.setText(ids.get(position));
        viewHolder.descriptionView.setText(descriptions.get(position));
        viewHolder.paidDateView.setText(paidDates.get(position));
        viewHolder.paidAmountView.setText(paidAmounts.get(position));
        viewHolder.modeView.setText(modes.get(position));
        viewHolder.fineView.setText(fines.get(position));
        viewHolder.dueFeeView.setText(dueFees.get(position));
        viewHolder.concessionView.setText(concessions.get(position));
        // A new listener is set on each bind and replaces the one from a recycled row. For
        // example, a holder reused for position 4 opens ids[4].
        viewHolder.viewButton.setOnClickListener(new PaidFeesClickListener(this, position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This overwrites the context given to the constructor with the parent's context, which is
        // the one used to launch details.
        context = parent.getContext();
        View view = inflater.inflate(R.layout.activity_trans_recycler, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    /**
     * The lists are kept by reference, so callers that change them must notify the adapter.
     */
    public TransactionAdapter(ArrayList<String> ids, ArrayList<String> descriptions, ArrayList<String> paidAmounts, ArrayList<String> fines, ArrayList<String> modes, ArrayList<String> paidDates, ArrayList<String> dueFees, ArrayList<String> extraValues, Context context , ArrayList<String> concessions) {
        this.ids = ids;
        this.descriptions = descriptions;
        this.paidAmounts = paidAmounts;
        this.fines = fines;
        this.modes = modes;
        this.paidDates = paidDates;
        this.dueFees = dueFees;
        this.context = context;
        this.concessions = concessions;
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView paidDateView;
        public TextView modeView;
        public TextView fineView;
        public TextView idView;
        public TextView descriptionView;
        public TextView paidAmountView;
        public TextView dueFeeView;
        public TextView concessionView;
        public Button viewButton;

        /**
         * Caches the row views by id once per holder, so binding does not repeat findViewById.
         */
        public TransactionViewHolder(View itemView) {
            super(itemView);
            idView = (TextView) itemView.findViewById(R.id.id);
            descriptionView = (TextView) itemView.findViewById(R.id.de);
            paidDateView = (TextView) itemView.findViewById(R.id.paiddate);
            paidAmountView = (TextView) itemView.findViewById(R.id.paidam);
            modeView = (TextView) itemView.findViewById(R.id.mode);
            fineView = (TextView) itemView.findViewById(R.id.fine);
            dueFeeView = (TextView) itemView.findViewById(R.id.duefee);
            viewButton = (Button) itemView.findViewById(R.id.view1);
            concessionView = (TextView) itemView.findViewById(R.id.concession);

        }

    }

}
