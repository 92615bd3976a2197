/*
 * Fills the Approve_images_admin screen from the server's list of images. After dismissing the
 * progress dialog it parses the JSON body and turns each entry of "list" into a PhotoFolderItem
 * appended to activity.images. Once that list holds something, it installs an ApproveFolderAdapter
 * on the recycler view. Parse failures are logged and reported in a toast.
 */
package gallery.admin.network;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;
import app.gallery.adapters.ApproveFolderAdapter;
import app.model3.PhotoFolderItem;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_images_admin;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public class ApproveImagesResponseListener implements Response.Listener {
    public final Approve_images_admin activity;

    @Override
    public void onResponse(Object response) {
        AppConfig.progressDialog.dismiss();
        Log.i("response", (String) response);
        try {
            JSONObject object = new JSONObject((String) response);
            // optBoolean gives false for a missing "error" key, so a body of just {"list":[]} is
            // handled as success.
            boolean error = object.optBoolean("error");


            if (error == false) {
                // A missing list throws, and the catch leaves the screen unchanged with a message.
                JSONArray imagesArray = object.getJSONArray("list");

                for (int i=0; i<imagesArray.length(); i++) {
                    // optJSONObject returns null for an entry that is not an object, so the next
                    // optString throws; the catch handles it and keeps any items already appended.
                    JSONObject dataObject = imagesArray.optJSONObject(i);
                    // optString gives "" for an absent key, so an entry lacking "title" still
                    // becomes an item with an empty title.
                    String id = dataObject.optString("id");
                    String title = dataObject.optString("title");
                    String created = dataObject.optString("created");
                    String modified = dataObject.optString("modified");
                    String gallery_categories_slug = dataObject.optString("gallery_categories_slug");
                    String image = dataObject.optString("images");
                    String publish_date = dataObject.optString("publish_date");
                    String user_id= dataObject.optString("user_id");
                    String gallery_slug = dataObject.optString("gallery_slug");
                    String status = dataObject.optString("status");
                    activity.images.add(new PhotoFolderItem(id,title,created,modified,gallery_categories_slug,image,publish_date,user_id,gallery_slug,status));
                }
                // With an empty list no adapter is set, so the view keeps whatever it showed
                // before.
                if (activity.images.size() > 0) {

                    activity.adapter = new ApproveFolderAdapter(activity.context, R.layout.photogalleryadmin_ui, activity.images);
                    activity.approveRecyclerView.setAdapter(new ApproveFolderAdapter(activity.images));
                    activity.adapter.notifyDataSetChanged();
                }




            }
        } catch (Exception e) {
            Log.e("response", "Could not parse approve images response", e);
            Toast.makeText(activity.context, "Unable to load images", Toast.LENGTH_SHORT).show();
        }
    }

    public ApproveImagesResponseListener(Approve_images_admin activity) {
        this.activity = activity;
    }
}
