/*
 * Shows a toast for a failed Volley request started by PhotoUploadFragment; in the shown code that
 * request is the category load in onCreateView. The AppConfig progress dialog is closed first,
 * even when the fragment is detached, and the error's class then picks the message.
 */
package gallery.admin.network;

import android.widget.Toast;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

public class UploadErrorListener implements Response.ErrorListener {
    public final PhotoUploadFragment fragment;

    public UploadErrorListener(final PhotoUploadFragment f){
        this.fragment=f;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.progressDialog.dismiss();
        // A detached fragment has no activity to show a toast on, so nothing more is done.
        if (fragment.getActivity() == null) {
            return;
        }
        // The branches are tested in order and the first matching type wins. Any other error type
        // only closes the dialog.
        if (error instanceof NetworkError) {
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }else if(error instanceof ServerError){
            Toast.makeText(fragment.getActivity(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        }else if(error instanceof AuthFailureError){
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof NoConnectionError){
            Toast.makeText(fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof TimeoutError){
            Toast.makeText(fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
