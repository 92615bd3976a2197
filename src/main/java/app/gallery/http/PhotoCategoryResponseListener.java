/*
 * Parses the photo list returned for one category into OptionItem entries on the owning activity
 * and binds them to its RecyclerView. The shared progress dialog is closed first; the "list" array
 * is read only when "error" is not true, and each element appends one item to activity.items.
 * Parse failures are only logged, so the screen shows no message.
 */
package app.gallery.http;

import android.util.Log;

import app.school.main.CommonUtils;
import app.school.adapters.StudentPhotoAdapter;
import app.model.OptionItem;

import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoCategoryResponseListener implements Response.Listener {
    public final PhotoCategorywiseStudent activity;
    public PhotoCategoryResponseListener(PhotoCategorywiseStudent activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        CommonUtils.progressDialog.dismiss();
        Log.i("response", res);
        try {
            JSONObject jsonRootObject = new JSONObject(res);

            // optBoolean reads an absent key as false, so a response without "error" is parsed as
            // a success.
            boolean error = jsonRootObject.optBoolean("error");
            if (!error) {
                //Get the instance of JSONArray that contains response list
                JSONArray jsonArray = jsonRootObject.getJSONArray("list");

                //Iterate the jsonArray and collect the items
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Eight keys map in order onto the eight OptionItem arguments; any missing key
                    // becomes an empty string.
                    String id = jsonObject.optString("id");
                    String module = jsonObject.optString("title");
                    String module_description = jsonObject.optString("created");
                    String list_image = jsonObject.optString("modified");
                    String grid_image = jsonObject.optString("gallery_categories_slug");
                    String image = jsonObject.optString("images");
                    String status = jsonObject.optString("publish_date");
                    String title = jsonObject.optString("user_id");

                    // Nothing clears activity.items here, so responses accumulate: a list of 4
                    // followed by one of 2 holds 6.
                    activity.items.add(new OptionItem(id, module, module_description, list_image, grid_image, image, status, title));

                }
                // With zero items no adapter is set and the RecyclerView keeps what it showed
                // before.
                if (activity.items.size() > 0) {
                    activity.adapter = new StudentPhotoAdapter(activity.context, R.layout.photogalleryviewstudent_ui, activity.items);
                    activity.recyclerView.setAdapter(new StudentPhotoAdapter(activity.items));
                    activity.adapter.notifyDataSetChanged();

                }

            }
        } catch (Exception e) {
            // Covers malformed JSON, a missing "list" array and non-object elements; items added
            // before the failure stay in the list.
            Log.e("response", "Could not parse photo category response", e);

        }
    }
}
