/*
 * Row click handler that opens the paid-fees transaction screen. It passes the id at this row's
 * position in the adapter's ids list as the "ID" extra.
 */
package app.rating.requests;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.View_paidfees_Tran;

public class PaidFeesClickListener implements View.OnClickListener {

    public final TransactionAdapter adapter;
    public final int position;

    public PaidFeesClickListener(TransactionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context,View_paidfees_Tran.class);
        // The position is fixed when the row is bound. The id is read from the list at click time.
        intent.putExtra("ID",adapter.ids.get(position));
        adapter.context.startActivity(intent);
    }
}
