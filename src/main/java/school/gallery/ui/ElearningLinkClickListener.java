/*
 * Opens a lesson by parsing its title field as a URI and sending it in an ACTION_VIEW intent from
 * the adapter's context. If starting the intent fails, it shows a toast instead.
 */
package school.gallery.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class ElearningLinkClickListener implements View.OnClickListener {
    public final ElearningAdapter adapter;
    public final int position;

    public ElearningLinkClickListener(ElearningAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.adapter.elearningLinks.get(this.position).title));
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, " Link is not valid", Toast.LENGTH_SHORT).show();
        }

    }
}
