/*
 * Turns a failed add-category request into a short toast on the bottom sheet's host activity. It
 * first dismisses the shared progress dialog opened before the request was queued. It then stops
 * if the sheet no longer has an activity, and otherwise maps the Volley error subtype to a
 * message.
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

public class AddCategoryErrorListener implements Response.ErrorListener {
    public final AddPhotoCategoryBottomSheet fragment;

    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.progressDialog.dismiss();
        // Toast.makeText needs a Context, and a fragment detached from its activity returns null
        // here, so nothing is shown in that case.
        if (fragment.getActivity() == null) {
            return;
        }
        Toast toast=null;

        if (error instanceof NetworkError) {
            toast = Toast.makeText(fragment.getActivity(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof ServerError) {

            toast = Toast.makeText(fragment.getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);

        } else if (error instanceof AuthFailureError) {
            toast = Toast.makeText(fragment.getActivity(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof NoConnectionError) {
            toast = Toast.makeText(fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);

        } else if (error instanceof TimeoutError) {
            toast = Toast.makeText(fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);

        } else {
            // Any other VolleyError subtype shows nothing, and returning here keeps show() from
            // being called on a toast that is still null.
            return;
        }
        toast.show();

    }

    public AddCategoryErrorListener(AddPhotoCategoryBottomSheet fragment) {
        this.fragment = fragment;

    }
}
