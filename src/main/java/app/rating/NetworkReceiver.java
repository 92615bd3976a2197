/*
 * Tracks whether the device has a connected network and relays each change to registered
 * listeners. Each connectivity broadcast recomputes a tri-state flag, and every listener in the
 * set is then notified. A null flag means the state is still unknown, and listeners are not called
 * while it stays null.
 */
package app.rating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Listeners are held in a HashSet, so adding the same instance twice registers it once, and
     * notification order is unspecified.
     */
    public Set<ConnectivityListener> listeners = new HashSet<>();
    /**
     * Stays null until a broadcast gives a definite answer; afterwards only true or false.
     */
    public Boolean connected = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts without extras are ignored, so the flag and listeners are left untouched.
        if (intent == null || intent.getExtras() == null)
            return;

        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();

        // If there is no connected active network and the no-connectivity extra is absent or
        // false, connected keeps its previous value and listeners are re-notified with it.
        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            connected = false;
        }

        for (ConnectivityListener listener : listeners) {
            notifyListener(listener);
        }
    }

    /**
     * Can also be called directly, for example to hand a newly added listener the current state.
     */
    public final void notifyListener(ConnectivityListener listener) {
        if (connected == null || listener == null)
            return;

        if (connected == true)
            listener.onConnected();
        else
            listener.onDisconnected();
    }

    public interface ConnectivityListener {
        void onConnected();
        void onDisconnected();
    }

}
