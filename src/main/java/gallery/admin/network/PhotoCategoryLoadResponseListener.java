/*
 * Fills the category spinner on PhotoUploadFragment from the server's category list. It dismisses
 * the progress dialog and turns each entry of the "category" array into a GalleryFolderItem
 * appended to the fragment's categories. It then installs an ArrayAdapter on the spinner when that
 * list is non-empty; failures are only logged.
 */
package gallery.admin.network;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model3.GalleryFolderItem;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public class PhotoCategoryLoadResponseListener implements Response.Listener {
    /**
     * Holds the fragment, whose getActivity() supplies the adapter's Context.
     */
    public final PhotoUploadFragment activity;

    @Override
    public void onResponse(Object response) {
        AppConfig.progressDialog.dismiss();
        Log.i("response", (String) response);
        try {
            JSONObject object = new JSONObject((String) response);
            // A missing "error" key reads as false, so parsing goes on to the category list.
            boolean error = object.optBoolean("error");


            if (error == false) {
                // getJSONArray throws if "category" is missing, so a success reply without it ends
                // in the catch with nothing shown.
                JSONArray categoryArray = object.getJSONArray("category");

                for (int i=0; i<categoryArray.length(); i++) {
                    JSONObject dataObject = categoryArray.optJSONObject(i);
                    String id = dataObject.optString("id");
                    String image = dataObject.optString("images");
                    String title = dataObject.optString("title");
                    String created = dataObject.optString("created");
                    String modified = dataObject.optString("modified");
                    String slug = dataObject.optString("slug");
                    String parent_cate_id = dataObject.optString("parent_cate_id");
                    // Appended only, since categories is never cleared here, so repeated
                    // responses add entries again.
                    activity.categories.add(new GalleryFolderItem(id,title,created,modified,slug,parent_cate_id,image));
                }
                if (activity.categories.size() > 0) {

                    // ArrayAdapter displays each item's toString() in the given layout, so what
                    // the spinner shows depends on GalleryFolderItem.
                    ArrayAdapter<GalleryFolderItem> categoryAdapter = new ArrayAdapter<GalleryFolderItem>(activity.getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, activity.categories);
                    categoryAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    activity.categorySpinner.setAdapter(categoryAdapter);
                }




            }
        } catch (Exception e) {
            Log.e("response", "Could not parse photo categories", e);
        }
    }

    public PhotoCategoryLoadResponseListener(PhotoUploadFragment activity) {
        this.activity = activity;
    }
}
