/*
 * Dexter callback for errors in the permission request itself, not for denials. It only shows a
 * short generic error toast through the dashboard's application context.
 */
package app.rating.requests;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorListener implements PermissionRequestErrorListener {

    public final Parent_dashboard dashboard;

    public PermissionErrorListener(Parent_dashboard fragment_profile) {
        this.dashboard = fragment_profile;
    }

    @Override
    public void onError(DexterError dexterError) {
        Toast.makeText(dashboard.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();

    }
}
