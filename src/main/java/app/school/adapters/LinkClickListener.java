/*
 * Opens the e-learning link at the stored position with an ACTION_VIEW intent, and shows a " Link
 * is not valid" toast if building or starting the intent throws.
 */
package app.school.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class LinkClickListener implements View.OnClickListener {

    public final LinkListAdapter adapter;
    public final int position;

    public LinkClickListener(LinkListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(adapter.links.get(position).getUrl()));

            // An address that no installed app can handle makes startActivity throw
            // ActivityNotFoundException, which lands in the catch below.
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(adapter.context, " Link is not valid", Toast.LENGTH_SHORT).show();

        }

    }
}
