/*
 * Parses the photo list returned for a gallery category and appends one ImageRecord per entry to
 * the admin screen's image list. When the list holds any images, it then sets a GalleryViewAdapter
 * on the gallery view. Parse failures are logged, not shown to the user.
 */
package gallery.admin.network;

import android.util.Log;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;

import app.gallery.adapters.GalleryViewAdapter;
import app.model3.ImageRecord;
import app.rating.AppConfig;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryResponseHandler implements Response.Listener {
    public final PhotoCategorywiseAdmin admin;

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON and the catch below logs the error.
        AppConfig.dialog.dismiss();
        Log.i("response", result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean defaults to false, so a reply without an "error" key counts as success.
            boolean error = jsonObject.optBoolean("error");
            if (!error) {
                // getJSONArray throws when "list" is missing or is not an array, which lands in
                // the catch.
                JSONArray jarray = jsonObject.getJSONArray("list");

                for (int i = 0; i < jarray.length(); i++) {
                    // optJSONObject gives null for a non-object entry, and the next optString then
                    // throws and stops the loop. Records added before that entry stay in the list.
                    JSONObject imageObject = jarray.optJSONObject(i);

                    // Missing keys become empty strings: {"id":"7","title":"Day"} yields a record
                    // with id "7", title "Day" and the other six fields empty.
                    String id = imageObject.optString("id");
                    String title = imageObject.optString("title");
                    String created = imageObject.optString("created");
                    String modified = imageObject.optString("modified");
                    String gallery_categories_slug = imageObject.optString("gallery_categories_slug");
                    String images = imageObject.optString("images");
                    String publish_date = imageObject.optString("publish_date");
                    String user_id = imageObject.optString("user_id");

                    // Records are appended without clearing, so a second response adds to the ones
                    // already held.
                    admin.images.add(new ImageRecord(id, title, created, modified, gallery_categories_slug, images, publish_date, user_id));
                }

                // With no images, the gallery view keeps whatever adapter it already had.
                if (admin.images.size() > 0) {
                    admin.adapter = new GalleryViewAdapter(admin.context, R.layout.photogalleryadmin_ui, admin.images);
                    admin.galleryView.setAdapter(new GalleryViewAdapter(admin.images));
                    admin.adapter.notifyDataSetChanged();
                }

            }


        } catch (Exception e) {
            Log.e("response", "Could not parse photo category response", e);
        }
    }

    public GalleryResponseHandler(PhotoCategorywiseAdmin admin) {
        this.admin = admin;
    }
}
