/*
 * Opens the tapped row's link in the YouTube app with an ACTION_VIEW intent restricted to that
 * app's package, and shows a toast if the intent cannot be started.
 */
package school.gallery.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class OpenYoutubeClickListener implements View.OnClickListener {
    public final YoutubeAdapter adapter;
    public final int position;

    public OpenYoutubeClickListener(YoutubeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.adapter.youtubeLinks.get(this.position).link.trim()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Because the package is fixed, startActivity throws when the YouTube app is not
            // installed instead of falling back to a browser, and the catch below then shows the
            // message.
            intent.setPackage("com.google.android.youtube");
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "This link do not support on youtube", Toast.LENGTH_SHORT).show();
        }

    }
}
