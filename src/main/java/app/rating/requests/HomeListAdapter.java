/*
 * RecyclerView adapter that shows one row per title. Each row's title, value and amount text views
 * are filled from parallel string lists at the same index. The item count comes from titles alone,
 * so headers, values and amounts must each be at least as long, or binding throws
 * IndexOutOfBoundsException. Rows are wrapped in HomeViewHolder, which caches the three views the
 * binder writes to.
 */
package app.rating.requests;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> headers = new ArrayList<>();
    public ArrayList<String> values = new ArrayList<>();
    private ArrayList<String> extraValues = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeViewHolder holder = (HomeViewHolder) viewHolder;
        holder.titleText.setText(titles.get(position));
        String header = headers.get(position);
        holder.valueText.setText(values.get(position));
        holder.amountText.setText(amounts.get(position));
    }

    @Override
    public int getItemCount() {
        // When titles is empty this returns zero, and no rows are bound.
        return titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View listItem= f.a.a.a.a_2.b(viewGroup, R.layout.home_db,viewGroup,false);
        return new HomeViewHolder(listItem);
    }

    /**
     * The lists are kept by reference, so later changes to them show only after the adapter is
     * notified.
     */
    public HomeListAdapter(ArrayList<String> titles, ArrayList<String> headers, ArrayList<String> values, ArrayList<String> extraValues , ArrayList<String> amounts) {
        this.titles = titles;
        this.headers = headers;
        this.values = values;
        this.amounts = amounts;
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, valueText,amountText ;

        /**
         * Views are looked up once per holder, so binding does not repeat findViewById. A missing
         * id gives null, which fails when the binder sets text.
         */
        public HomeViewHolder(View listItem) {
            super(listItem);
            titleText = (TextView) listItem.findViewById(R.id.title1);
            TextView headerText = (TextView)listItem.findViewById(R.id.mode1);
            valueText = (TextView) listItem.findViewById(R.id.title3);
            TextView countText = (TextView) listItem.findViewById(R.id.title4);
            amountText = (TextView) listItem.findViewById(R.id.title5);
        }
    }
}
