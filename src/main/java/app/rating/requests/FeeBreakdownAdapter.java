/*
 * Shows one row per fee entry in a RecyclerView, taking the title, term and amount for row i from
 * index i of three parallel string lists. The constructor stores the caller's lists by reference,
 * so the caller owns them and must keep them equally long, since only titles sets the row count.
 */
package app.rating.requests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class FeeBreakdownAdapter extends RecyclerView.Adapter {

    /**
     * These empty lists are replaced by the only constructor, so the adapter works on whatever
     * lists the caller passed in.
     */
    public ArrayList<String> titles= new ArrayList<>();
    public  ArrayList<String> terms= new ArrayList<>();
    public  ArrayList<String> amounts= new ArrayList<>();

    public FeeBreakdownAdapter(ArrayList<String> titles, ArrayList<String> terms, ArrayList<String> amounts) {
        this.titles = titles;
        this.terms = terms;
        this.amounts = amounts;
    }

    /**
     * Keeps the three text views of one inflated summary_recycler row, so binding does not repeat
     * the findViewById lookups.
     */
    public class FeeBreakdownHolder extends RecyclerView.ViewHolder {
        public TextView headView, termView, amountView;


        public FeeBreakdownHolder(View homeworkView) {
            super(homeworkView);

            //use the constructor callback to wire xml widgets to java
            headView = homeworkView.findViewById(R.id.head);
            termView = (TextView)homeworkView.findViewById(R.id.term);
            amountView = (TextView)homeworkView.findViewById(R.id.ammount);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the XML layout params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.summary_recycler, parent,false);
        return new FeeBreakdownHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only FeeBreakdownHolder, whatever the
        // viewType.
        FeeBreakdownHolder feeBreakdownHolder = (FeeBreakdownHolder)holder;


        // One position indexes all three lists, so a terms or amounts list shorter than titles
        // throws IndexOutOfBoundsException for the rows past its end.
        String title =  titles.get(position);
        feeBreakdownHolder.headView.setText(title);

        String term =  terms.get(position);
        feeBreakdownHolder.termView.setText(term);

        String  amount=  amounts.get(position);
        feeBreakdownHolder.amountView.setText(amount);
    }


    @Override
    public int getItemCount() {
        // Only titles decides the count, so terms and amounts need at least as many entries.
        return  titles.size();
    }
}
