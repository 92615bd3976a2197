/*
 * Handles the reply to UpdateProfileRequest: it closes the loading dialog and reads the JSON. On
 * success it toasts and closes the edit sheet; otherwise it shows error_msg, or a generic failure
 * when the reply is not JSON.
 */
package app.ui.profile;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;

import com.android.volley.Response;

import org.json.JSONObject;

public class ProfileUpdateListener implements Response.Listener {
    public final EditProfileFragment fragment;

    public ProfileUpdateListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;
        // Dismissed first so every outcome, including a parse failure, ends the loading state.
        AppConfig.progressDialog.dismiss();
        Log.i("signup", responseText);
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            // A missing "error" reads as false and is treated as success.
            boolean error = jSONObject.optBoolean("error");
            String optString = jSONObject.optString("error_msg");
            if (!error) {
                Toast.makeText(this.fragment.getActivity(), "Successful updated", Toast.LENGTH_LONG).show();
                this.fragment.dismiss();
            } else if (error) {
                Toast.makeText(this.fragment.getActivity(), optString, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("signup", "Unparsable profile update response", e);
            Toast.makeText(this.fragment.getActivity(), "Update failed", Toast.LENGTH_LONG).show();
        }
    }
}
