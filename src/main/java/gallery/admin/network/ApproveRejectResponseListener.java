/*
 * Loads the pending images for the Approve_rejectadminActivity screen from the server reply. It
 * dismisses the progress dialog, reads the "list" array and turns each entry into a ProfileRecord
 * appended to activity.images. Once that list is non-empty, it sets an ApproveRejectImageAdapter
 * on the gallery view. Any parse failure is only logged, with no message to the user.
 */
package gallery.admin.network;

import android.util.Log;

import app.rating.AppConfig;
import app.gallery.adapters.ApproveRejectImageAdapter;
import app.model3.ProfileRecord;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public class ApproveRejectResponseListener implements Response.Listener {
    public final Approve_rejectadminActivity activity;

    @Override
    public void onResponse(Object response) {
        AppConfig.progressDialog.dismiss();
        Log.i("response", (String) response);
        try {
            JSONObject object = new JSONObject((String) response);
            // A body without an "error" field reads as false and is processed; a true flag skips
            // everything and leaves the list as it was.
            boolean error = object.optBoolean("error");


            if (error == false) {
                // getJSONArray throws when "list" is missing or not an array, which lands in the
                // catch and is only logged.
                JSONArray imagesArray = object.getJSONArray("list");

                for (int i=0; i<imagesArray.length(); i++) {
                    JSONObject dataObject = imagesArray.optJSONObject(i);
                    String id = dataObject.optString("id");
                    String title = dataObject.optString("title");
                    String created = dataObject.optString("created");
                    String modified = dataObject.optString("modified");
                    String gallery_slug = dataObject.optString("gallery_slug");
                    String gallery_categories_slug = dataObject.optString("gallery_categories_slug");
                    String image = dataObject.optString("images");
                    String publish_date = dataObject.optString("publish_date");
                    String user_id= dataObject.optString("user_id");
                    // Appended without clearing activity.images here, so the list grows with each
                    // response handled.
                    activity.images.add(new ProfileRecord(id,title,created,modified,gallery_categories_slug,image,publish_date,user_id));
                }
                if (activity.images.size() > 0) {

                    activity.adapter = new ApproveRejectImageAdapter(activity.context, R.layout.photogalleryapproverejectadmin_ui,activity.images);
                    activity.galleryView.setAdapter(new ApproveRejectImageAdapter(activity.images));
                    activity.adapter.notifyDataSetChanged();
                }




            }
        } catch (Exception e) {
            Log.e("response", "Could not parse pending images response", e);
        }
    }

    public ApproveRejectResponseListener(Approve_rejectadminActivity activity) {
        this.activity = activity;
    }
}
