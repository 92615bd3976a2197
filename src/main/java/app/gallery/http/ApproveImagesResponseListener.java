/*
 * Parses the gallery-approval response into ApproveImageItem entries on the owning activity and
 * binds them to its RecyclerView. It closes the shared progress dialog, reads the "list" array
 * when "error" is not true, and appends one item per element to activity.images. Parse failures
 * are logged and reported with a toast.
 */
package app.gallery.http;

import android.util.Log;
import android.widget.Toast;

import app.school.main.CommonUtils;
import app.school.adapters.PhotoCategoryAdapter;
import app.model.ApproveImageItem;

import com.jaldarix.greenappsolution.Parent.ui.gallery.Approve_images_student;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApproveImagesResponseListener implements Response.Listener {
    public final Approve_images_student activity;
    public ApproveImagesResponseListener(Approve_images_student activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        // StringRequest delivers a String; the raw Listener type forces the cast.
        String res = (String) response;
        CommonUtils.progressDialog.dismiss();
        Log.i("response", res);
        try {
            JSONObject jsonRootObject = new JSONObject(res);

            // A missing "error" key reads as false, so parsing proceeds; "error": true skips
            // everything and shows no message.
            boolean error = jsonRootObject.optBoolean("error");
            if (!error) {
                //Get the instance of JSONArray that contains response list
                JSONArray jsonArray = jsonRootObject.getJSONArray("list");

                //Iterate the jsonArray and collect the items
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Ten keys fill the ten ApproveImageItem arguments in the order read here;
                    // optString gives an empty string for any missing key.
                    String id = jsonObject.optString("id");
                    String module = jsonObject.optString("title");
                    String module_description = jsonObject.optString("created");
                    String list_image = jsonObject.optString("modified");
                    String grid_image = jsonObject.optString("gallery_categories_slug");
                    String image = jsonObject.optString("images");
                    String status = jsonObject.optString("publish_date");
                    String title = jsonObject.optString("user_id");
                    String modified = jsonObject.optString("gallery_slug");
                    String created = jsonObject.optString("status");

                    // activity.images is not cleared first, so each response adds to what the list
                    // holds: two responses of 3 items leave 6.
                    activity.images.add(new ApproveImageItem(id, module, module_description, list_image, grid_image, image, status, title, modified, created));

                }
                // Only a non-empty list gets an adapter; with zero items the RecyclerView keeps
                // whatever adapter it had.
                if (activity.images.size() > 0) {
                    activity.adapter = new PhotoCategoryAdapter(activity.context, R.layout.photogalleryapprovestudent_ui, activity.images);
                    activity.recyclerView.setAdapter(new PhotoCategoryAdapter(activity.images));
                    activity.adapter.notifyDataSetChanged();

                }

            }
        } catch (Exception e) {
            // Reached on malformed JSON, a missing "list" array, or a non-object element whose
            // null optJSONObject result makes optString throw.
            Log.e("response", "Could not parse approve images response", e);
            Toast.makeText(activity.context, "Unable to load images", Toast.LENGTH_SHORT).show();
        }
    }
}
