package app.teacher.gallery.upload;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.rating.AppConfig;
import app.model2.CategoryItem;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the upload sheet's category spinner from the "category" array in the response.
 */
public class CategoriesResponseListener implements Response.Listener {
    public final PhotoUploadSheet activity;

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        AppConfig.dialog.dismiss();
        Log.i("response", str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A missing "error" key reads as false and counts as success; a missing "category"
            // array throws into the catch.
            if (!jSONObject.optBoolean("error")) {
                JSONArray jSONArray_category = jSONObject.getJSONArray("category");
                for (int i = 0; i < jSONArray_category.length(); i++) {
                    JSONObject optJSONObject = jSONArray_category.optJSONObject(i);
                    String id = optJSONObject.optString("id");
                    String images = optJSONObject.optString("images");

                    String title = optJSONObject.optString("title");
                    String created = optJSONObject.optString("created");
                    String modified = optJSONObject.optString("modified");
                    String slug = optJSONObject.optString("slug");
                    String parent_cate_id = optJSONObject.optString("parent_cate_id");

                    // Items are appended without clearing, so a repeated request adds duplicate
                    // entries.
                    activity.categories.add(new CategoryItem(id, title, created, modified, slug, parent_cate_id, images));
                }
                // When no category parses, the spinner keeps its previous adapter.
                if (activity.categories.size() > 0) {
                    // ArrayAdapter labels each row with the item's toString().
                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity.getActivity(), android.R.layout.simple_spinner_dropdown_item, activity.categories);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.categorySpinner.setAdapter(arrayAdapter);
                }
            }
        } catch (Exception unused) {
            Log.e("response", "Could not parse photo categories", unused);
        }
    }

    public CategoriesResponseListener(PhotoUploadSheet fragment) {
        activity = fragment;
    }
}
