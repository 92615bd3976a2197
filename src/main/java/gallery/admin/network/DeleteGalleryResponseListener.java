/*
 * Handles the reply to a delete on Approve_rejectadminActivity. On success it shows a toast,
 * clears the static image selection shared through ApproveRejectImageAdapter and goes back. An
 * error flag leaves the screen as is, and malformed JSON is logged with a retry toast.
 */
package gallery.admin.network;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;
import app.gallery.adapters.ApproveRejectImageAdapter;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import org.json.JSONObject;

import com.android.volley.Response;

public class DeleteGalleryResponseListener implements Response.Listener {
    public final Approve_rejectadminActivity activity;

    @Override
    public void onResponse(Object response) {
        AppConfig.progressDialog.dismiss();
        Log.i("response", (String) response);
        try {
            JSONObject object = new JSONObject((String) response);
            boolean error = object.optBoolean("error");


            // The check relies on optBoolean, so a reply with no "error" key counts as a
            // successful delete.
            if (error == false) {
              Toast.makeText(activity.context,"Deleted Successfully",Toast.LENGTH_SHORT).show();
              ApproveRejectImageAdapter.selectedImages.clear();
              activity.onBackPressed();
            }
        } catch (Exception e) {
            Log.e("response", "Reject response handling failed", e);
            Toast.makeText(activity.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    public DeleteGalleryResponseListener(Approve_rejectadminActivity activity) {
        this.activity = activity;
    }
}
