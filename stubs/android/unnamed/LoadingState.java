// Stand-in for part of the payment gateway library (an outside service), written from PayActivity's calls.
package unnamed;

import android.app.ProgressDialog;

/**
 * The payment screen's state: whether a gateway page is loading (Back is ignored meanwhile) and
 * the dialog shown while it loads.
 */
public class LoadingState {

    public static boolean isProcessing;
    public static ProgressDialog progressDialog;
}
