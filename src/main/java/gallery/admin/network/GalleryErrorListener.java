/*
 * Turns a failed Volley request from the gallery screen into a short toast on that fragment's
 * activity. The shared AppConfig progress dialog is closed first, and then the error's class picks
 * the message.
 */
package gallery.admin.network;

import android.widget.Toast;

import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

/**
 * Same mapping as UploadErrorListener, except ServerError shows a server message here.
 */
public class GalleryErrorListener implements Response.ErrorListener {
    public final GalleryFragment fragment;

    public GalleryErrorListener(final GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the detach check, so it never stays on screen after the
        // fragment has left its activity.
        AppConfig.progressDialog.dismiss();
        // getActivity() returns null once the fragment is detached, and a toast needs a context,
        // so nothing more is done.
        if (fragment.getActivity() == null) {
            return;
        }
        // The branches are tested in order and the first matching type wins. An error of any other
        // type only closes the dialog and shows no toast.
        if (error instanceof NetworkError) {
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }else if(error instanceof ServerError){
            Toast.makeText(fragment.getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
        }else if(error instanceof AuthFailureError){
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof NoConnectionError){
            Toast.makeText(fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof TimeoutError){
            Toast.makeText(fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
