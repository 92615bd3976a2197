/*
 * Handles the server reply to the add-category request. It closes the progress dialog and the
 * bottom sheet, then parses the body as JSON and shows a toast on success or when the body cannot
 * be parsed.
 */
package gallery.admin.network;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;

import org.json.JSONObject;

import com.android.volley.Response;

public class AddCategoryResponseListener implements Response.Listener {
    public final AddPhotoCategoryBottomSheet fragment;

    @Override
    public void onResponse(Object response) {
        AppConfig.progressDialog.dismiss();
        fragment.dismiss();
        Log.i("category", (String) response);
        try {
            JSONObject object = new JSONObject((String) response);
            // optBoolean yields false when "error" is absent or not a boolean, so a reply like
            // {"status":"ok"} counts as success.
            boolean error = object.optBoolean("error");

            // Only success shows a toast here; an error flag passes silently.
            if (error == false) {
                Toast.makeText(fragment.getActivity(),"Category Created!",Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exception) {
            Toast.makeText(fragment.getActivity(),"Category could not be created",Toast.LENGTH_SHORT).show();
        }
    }

    public AddCategoryResponseListener(AddPhotoCategoryBottomSheet fragment) {
        this.fragment = fragment;
    }
}
