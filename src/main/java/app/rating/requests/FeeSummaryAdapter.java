/*
 * Shows one row per fee summary entry in a RecyclerView, using the same summary_recycler row
 * layout and filling its head, term and amount views from index i of three parallel string lists.
 * The lists are held by reference from the constructor, and titles alone decides how many rows
 * exist.
 */
package app.rating.requests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class FeeSummaryAdapter extends RecyclerView.Adapter {

    /**
     * The only constructor overwrites these initial empty lists with the caller's lists.
     */
    public ArrayList<String> titles= new ArrayList<>();
    public  ArrayList<String> terms= new ArrayList<>();
    public  ArrayList<String> amounts= new ArrayList<>();

    public FeeSummaryAdapter(ArrayList<String> titles, ArrayList<String> terms, ArrayList<String> amounts) {
        this.titles = titles;
        this.terms = terms;
        this.amounts = amounts;
    }

    /**
     * Holds the head, term and amount views found once when a row is inflated, so each rebind only
     * sets text.
     */
    public class FeeSummaryHolder extends RecyclerView.ViewHolder {
        public TextView headView, termView, amountView;


        public FeeSummaryHolder(View homeworkView) {
            super(homeworkView);

            //use the constructor callback to wire xml widgets to java
            headView = homeworkView.findViewById(R.id.head);
            termView = (TextView)homeworkView.findViewById(R.id.term);
            amountView = (TextView)homeworkView.findViewById(R.id.ammount);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.summary_recycler, parent,false);
        return new FeeSummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns FeeSummaryHolder.
        FeeSummaryHolder feeSummaryHolder = (FeeSummaryHolder)holder;


        // terms and amounts are read at the same index, so they must be at least as long as
        // titles.
        String title =  titles.get(position);
        feeSummaryHolder.headView.setText(title);

        String term =  terms.get(position);
        feeSummaryHolder.termView.setText(term);

        String  amount=  amounts.get(position);
        feeSummaryHolder.amountView.setText(amount);
    }


    @Override
    public int getItemCount() {
        // The row count comes from titles only.
        return  titles.size();
    }
}
