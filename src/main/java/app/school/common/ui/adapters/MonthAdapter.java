/*
 * Drives fee-term selection through the static selectedMonths list. Every constructor clears that
 * list, so creating another MonthAdapter drops ticks made earlier. Each click edits the list and
 * then calls showSelectedFees. That method resets the total text, clears selectedTerms and
 * PaymentSummaryAdapter's static amounts, and installs a new PaymentSummaryAdapter in detailsView
 * built from fees, selectedMonths and selectedTerms. The summary is rebuilt from scratch on each
 * change rather than adjusted.
 */
package app.school.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PaymentItem;
import app.school.adapters.PaymentSummaryAdapter;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

/**
 * One check box per fee term (month). Ticking or clearing one updates selectedMonths, which the
 * payment screen sends on, and rebuilds the fee details for the ticked terms, whose adapter adds
 * up the total due.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    /** The ticked terms, shared with the payment screen. */
    public static ArrayList<String> selectedMonths = new ArrayList<>();

    public Context context;
    public ArrayList<String> months;
    /**
     * Reset to "0" on every change before the summary adapter is rebuilt.
     */
    public TextView totalView;
    public RecyclerView detailsView;
    public PaymentSummaryAdapter detailsAdapter;
    public ArrayList<PaymentItem> fees;
    /**
     * Passed to each new PaymentSummaryAdapter and cleared just before; this class never adds to
     * it.
     */
    public ArrayList<String> selectedTerms;

    /**
     * Delegates to the other constructor, ignoring the layout id; the clear of selectedMonths
     * happens there.
     */
    public MonthAdapter(Context context, int resource, ArrayList<String> months, TextView totalView, RecyclerView detailsView,
                        PaymentSummaryAdapter detailsAdapter, ArrayList<PaymentItem> fees, ArrayList<String> selectedTerms) {
        this(context, months, totalView, detailsView, detailsAdapter, fees, selectedTerms);
    }

    public MonthAdapter(Context context, ArrayList<String> months, TextView totalView, RecyclerView detailsView,
                        PaymentSummaryAdapter detailsAdapter, ArrayList<PaymentItem> fees, ArrayList<String> selectedTerms) {
        this.context = context;
        this.months = months;
        this.totalView = totalView;
        this.detailsView = detailsView;
        this.detailsAdapter = detailsAdapter;
        this.fees = fees;
        this.selectedTerms = selectedTerms;
        // A new fee list starts with nothing ticked.
        selectedMonths.clear();
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.monthstudent_ui, parent, false);
        return new MonthViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        final String month = months.get(position);
        holder.monthBox.setOnClickListener(null);
        holder.monthBox.setText(month);
        // The tick comes from selectedMonths, not from the holder, so a recycled box shows the
        // right state for its new month.
        holder.monthBox.setChecked(selectedMonths.contains(month));
        holder.monthBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckBox toggles before its click listener runs, so isChecked is already the new
                // state.
                if (((CheckBox) view).isChecked()) {
                    // The contains check keeps duplicates out, e.g. ticking "April", unticking it
                    // and ticking it again leaves one "April" entry, so a single remove fully
                    // clears it.
                    if (!selectedMonths.contains(month)) {
                        selectedMonths.add(month);
                    }
                } else {
                    selectedMonths.remove(month);
                }
                // Runs on both tick and untick, so the fee details always follow the current
                // selectedMonths.
                showSelectedFees();
            }
        });
    }

    /** Lists the fees of the ticked terms; their adapter sums them into the total as it binds. */
    public void showSelectedFees() {
        // All three resets come before the new adapter is attached, so its binding starts from an
        // empty amounts list and a total of "0". For example, ticking April and May and then
        // unticking April leaves only May's fees listed.
        totalView.setText("0");
        selectedTerms.clear();
        PaymentSummaryAdapter.amounts.clear();
        // A new adapter is built rather than notifying the old one; the detailsAdapter field then
        // points at it, not at the adapter passed to the constructor.
        detailsAdapter = new PaymentSummaryAdapter(context, fees, totalView, selectedMonths, selectedTerms);
        detailsView.setAdapter(detailsAdapter);
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {
        public CheckBox monthBox;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthBox = (CheckBox) itemView.findViewById(R.id.month_cb);
        }
    }
}
