/*
 * Builds the POST body for creating a gallery category. Volley calls getParams when it encodes the
 * form body, so the title is read from the bottom sheet's field at send time, trimmed, and paired
 * with the shared subdomain.
 */
package gallery.admin.network;

import app.rating.AppConfig;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class AddCategoryRequest extends StringRequest {
    public final AddPhotoCategoryBottomSheet fragment;

    public AddCategoryRequest(AddPhotoCategoryBottomSheet fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", fragment.titleField.getText().toString().trim());
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
