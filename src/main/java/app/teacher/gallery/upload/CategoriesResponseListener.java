/*
 * Parses the category list returned for a PhotoUploadSheet and fills its category spinner. The
 * shared progress dialog is dismissed before parsing, so it closes whether parsing succeeds or
 * not. Unless the JSON error flag is true, each entry of the category array becomes a CategoryItem
 * appended to the fragment's categories list. A spinner adapter is then built over that list when
 * it is not empty.
 */
package app.teacher.gallery.upload;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model2.CategoryItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoriesResponseListener implements Response.Listener {
    public final PhotoUploadSheet activity;

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        AppConfig.dialog.dismiss();
        Log.i("response", response);
        try {
            JSONObject json = new JSONObject(response);
            // optBoolean returns false when the key is absent, so a response with no error field
            // counts as success.
            if (!json.optBoolean("error")) {
                JSONArray categoryArray = json.getJSONArray("category");
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.optJSONObject(i);
                    // optString gives an empty string for a missing key, so an entry with missing
                    // fields still becomes an item.
                    String id = category.optString("id");
                    String images = category.optString("images");

                    String title = category.optString("title");
                    String created = category.optString("created");
                    String modified = category.optString("modified");
                    String slug = category.optString("slug");
                    String parent_cate_id = category.optString("parent_cate_id");

                    // Items are appended, not replaced, so a second response adds to whatever the
                    // list already holds.
                    activity.categories.add(new CategoryItem(id, title, created, modified, slug, parent_cate_id, images));
                }
                if (activity.categories.size() > 0) {
                    // ArrayAdapter labels each row with the item's toString.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity.getActivity(), android.R.layout.simple_spinner_dropdown_item, activity.categories);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.categorySpinner.setAdapter(arrayAdapter);
                }
            }
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a missing category array, is only logged, and
            // the spinner keeps its previous adapter.
            Log.e("response", "Could not parse photo categories", e);
        }
    }

    public CategoriesResponseListener(PhotoUploadSheet fragment) {
        activity = fragment;
    }
}
