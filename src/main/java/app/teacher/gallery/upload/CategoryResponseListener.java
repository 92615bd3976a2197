/*
 * Parses the photo list returned for a gallery category and adds each entry to the teacher
 * activity's photos list, then shows the list in the activity's gallery view. It dismisses the
 * shared progress dialog first, then reads each JSON item into a Banner. If photos is non-empty it
 * installs a new PhotoAdapter. Any exception is logged, and photos added before it are kept.
 */
package app.teacher.gallery.upload;

import android.util.Log;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;

import app.rating.AppConfig;
import school.gallery.ui.PhotoAdapter;
import app.model2.Banner;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryResponseListener implements Response.Listener<String> {
    public final PhotoCategorywiseTeacher teacher;

    public CategoryResponseListener(PhotoCategorywiseTeacher activity) {
        teacher = activity;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing so that a malformed body cannot leave the dialog on screen.
        AppConfig.progressDialog.dismiss();
        Log.i("response", response);
        try {
            JSONObject obj = new JSONObject(response);
            boolean error = obj.optBoolean("error");
            // A missing "error" key reads as false, so parsing goes ahead. A missing "list" throws
            // and is logged.
            if (!error) {
                JSONArray list=obj.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    // An element that is not an object makes optJSONObject return null, so the
                    // next optString throws and the loop stops at that item.
                    JSONObject object=list.optJSONObject(i);

                    // optString does not throw on an absent key, so every object element becomes a
                    // Banner even when fields are missing.
                    String id=object.optString("id");
                    String title=object.optString("title");
                    String created=object.optString("created");
                    String modified=object.optString("modified");
                    String gallery_categories_slug=object.optString("gallery_categories_slug");
                    String images=object.optString("images");
                    String publish_date=object.optString("publish_date");
                    String user_id=object.optString("user_id");

                    // Items are appended, not replaced, so photos already in the list stay ahead
                    // of this response's items.
                    teacher.photos.add(new Banner(id,title,created,modified,gallery_categories_slug,images,publish_date,user_id));

                }
                // The adapter is swapped only when photos is non-empty, so an empty response
                // leaves whatever galleryView already shows.
                if (teacher.photos.size()>0) {
                    teacher.photoAdapter = new PhotoAdapter(teacher.context, R.layout.photogalleryviewteacher_ui,teacher.photos);
                    teacher.galleryView.setAdapter(new PhotoAdapter(teacher.photos));
                    teacher.photoAdapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e){
            Log.e("response", "Could not parse photo category response", e);
        }

    }
}
