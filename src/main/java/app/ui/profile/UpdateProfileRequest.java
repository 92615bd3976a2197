/*
 * Volley form request that sends the edited profile without a photo; getParams reads the
 * fragment's fields, while gender is fixed when the request is built.
 */
package app.ui.profile;

import app.rating.AppConfig;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class UpdateProfileRequest extends StringRequest {
    public final EditProfileFragment fragment;
    public final String gender;

    public UpdateProfileRequest(EditProfileFragment editProfileFragment, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String string) {
        super(method, url, responseListener, errorListener);
        this.fragment = editProfileFragment;
        this.gender = string;
    }

    /**
     * Called when Volley builds the body, so the text fields are read and trimmed at that point
     * rather than at construction.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("name", this.fragment.nameEdit.getText().toString().trim());
        hashMap.put("email", this.fragment.emailEdit.getText().toString().trim());
        hashMap.put("mobile", this.fragment.mobileEdit.getText().toString().trim());
        hashMap.put("subdomain", AppConfig.subdomain);
        hashMap.put("dob", this.fragment.dobEdit.getText().toString().trim());
        hashMap.put("gender", this.gender);
        hashMap.put("user_id", this.fragment.userId);
        // Sent empty, because a photo goes only through the multipart upload in
        // EditProfileFragment.
        hashMap.put("attachments", "");
        return hashMap;
    }
}
