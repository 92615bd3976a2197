/*
 * Opens the URL of a tapped link row in whatever app handles it, and shows a toast instead when
 * that fails.
 */
package app.school.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class LinkClickListener2 implements View.OnClickListener {

    public final LinkAdapter adapter;
    public final int position;

    public LinkClickListener2(LinkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Any exception ends in the toast, for example when no app handles the URI or when
        // Uri.parse is given a null URL.
        try {
            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
            myWebLink.setData(Uri.parse(adapter.links.get(position).getUrl()));
            adapter.context.startActivity(myWebLink);
        } catch (Exception e) {
            Toast.makeText(adapter.context, " Link is not valid", Toast.LENGTH_SHORT).show();
        }
    }
}
