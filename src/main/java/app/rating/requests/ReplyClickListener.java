/*
 * Opens the Reply screen for one support ticket. On click it takes the id at its stored position
 * in the adapter's ids list, passes it as the "ID" extra, and starts the screen with the adapter's
 * current context.
 */
package app.rating.requests;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.Reply;

public class ReplyClickListener implements View.OnClickListener{

    public final int position;
    public final SupportAdapter adapter;
    public ReplyClickListener(SupportAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, Reply.class);
        intent.putExtra("ID", adapter.ids.get(position));
        adapter.context.startActivity(intent);
    }
}
