/*
 * Turns the image-list response into GalleryImage entries for the Approve_images_teacher screen.
 * It first dismisses the shared progress dialog and then parses the string as JSON. Unless the
 * error flag is true, each object in the list array is appended to the screen's images list with
 * ten string fields. Once that list is non-empty, the photo grid gets an adapter over it. Any
 * exception is logged and reported to the user with a toast.
 */
package app.teacher.gallery.upload;

import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;

import app.rating.AppConfig;
import school.gallery.ui.PhotoFolderAdapter;
import app.school.core.main.model.GalleryImage;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImagesResponseListener implements Response.Listener {
    public final Approve_images_teacher activity;

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        AppConfig.dialog.dismiss();
        Log.i("response", response);
        try {
            JSONObject json = new JSONObject(response);
            // A missing error key reads as false, so the list is processed.
            if (!json.optBoolean("error")) {
                // A missing "list" throws, and the catch below drops the whole response with a
                // message.
                JSONArray imageArray = json.getJSONArray("list");
                for (int i = 0; i < imageArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and the
                    // optString call that follows then throws into the catch.
                    JSONObject image = imageArray.optJSONObject(i);

                    // optString gives an empty string for a missing key, so a partial entry is
                    // still added with blank fields.
                    String id = image.optString("id");
                    String title = image.optString("title");
                    String created = image.optString("created");
                    String modified = image.optString("modified");

                    String gallery_categories_slug = image.optString("gallery_categories_slug");
                    String images = image.optString("images");
                    String publish_date = image.optString("publish_date");
                    String user_id = image.optString("user_id");

                    String gallery_slug = image.optString("gallery_slug");
                    String status = image.optString("status");
                    // Entries are appended to the existing list, so repeating the request adds the
                    // same images a second time.
                    activity.images.add(new GalleryImage(id, title, created, modified, gallery_categories_slug, images, publish_date, user_id, gallery_slug, status));
                }
                // The grid gets no adapter when no images arrive, so an empty result leaves it as
                // it was.
                if (activity.images.size() > 0) {
                    activity.approveAdapter = new PhotoFolderAdapter(activity.context, R.layout.photogalleryapproveteacher_ui, activity.images);
                    activity.photoGrid.setAdapter(new PhotoFolderAdapter(activity.images));
                    activity.approveAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("response", "Could not parse approve images response", e);
            // Unlike the category listener, which only logs, this failure is also shown to the
            // user.
            Toast.makeText(activity.context, "Unable to load images", Toast.LENGTH_SHORT).show();
        }
    }

    public ImagesResponseListener(Approve_images_teacher approve_images_teacher) {
        activity = approve_images_teacher;
    }
}
