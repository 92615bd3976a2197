package gallery.admin.network;

import app.rating.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class AddCategoryRequest extends f.a.b.u.i {
    public final AddPhotoCategoryBottomSheet fragment;

    public AddCategoryRequest(AddPhotoCategoryBottomSheet fragment, int method, String url, f.a.b.o_2.b_2 listener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;

    }

    @Override
    public Map<String, String> c() {
        HashMap<String, String> params = new HashMap<>();
        // Trimmed to match the emptiness check in the sheet, and read from the field each time
        // fields are built.
        params.put("title", fragment.titleField.getText().toString().trim());
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
