package school.gallery.ui;

import android.widget.Toast;

import app.rating.AppConfig;

/**
 * Shared error handler for requests. It hides progress and shows a generic toast, ignoring the
 * error detail.
 */
public class RequestErrorListener implements f.a.b.o_2.a_2 {
    public final YoutubeAdapter adapter;

    public RequestErrorListener(YoutubeAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void a(f.a.b.s error) {
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(this.adapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }

    }
}
