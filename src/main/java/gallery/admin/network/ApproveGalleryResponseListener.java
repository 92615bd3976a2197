/*
 * Reacts to the server reply after approving selected pending images. On success it shows a toast,
 * empties the shared static selection in ApproveRejectImageAdapter and leaves the screen. A reply
 * flagged as an error does nothing, and unparseable JSON is logged with a prompt to retry.
 */
package gallery.admin.network;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;
import app.gallery.adapters.ApproveRejectImageAdapter;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import org.json.JSONObject;

import com.android.volley.Response;

public class ApproveGalleryResponseListener implements Response.Listener {
    public final Approve_rejectadminActivity activity;

    @Override
    public void onResponse(Object response) {
        AppConfig.progressDialog.dismiss();
        Log.i("response", (String) response);
        try {
            JSONObject object = new JSONObject((String) response);
            boolean error = object.optBoolean("error");


            if (error == false) {
                Toast.makeText(activity.context,"Approved Successfully",Toast.LENGTH_SHORT).show();
                // Cleared before leaving, so the static selection does not carry over to the next
                // time the list is shown.
                ApproveRejectImageAdapter.selectedImages.clear();
                activity.onBackPressed();
            }
        } catch (Exception e) {
            Log.e("response", "Approve response handling failed", e);
            Toast.makeText(activity.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    public ApproveGalleryResponseListener(Approve_rejectadminActivity activity) {
        this.activity = activity;
    }
}
