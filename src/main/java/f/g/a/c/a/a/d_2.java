// Play Core's AppUpdateManager implementation under the name the decompiled code uses: a() getAppUpdateInfo,
// a(info, type, activity, code) startUpdateFlowForResult, a(listener)/b(listener) register/unregisterListener;
// field a is the update service (a.b(pkg) = completeUpdate), c the context.
package f.g.a.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.IdentityHashMap;
import java.util.Map;

import f.g.a.c.a.f.k;

/**
 * Passes calls through to the update manager held in field a, wrapping its results and listeners
 * in this package's own types.
 */
public class d_2 implements b_2 {
    public final e a;
    public final Context c;
    /**
     * Keys are compared by reference. Each caller's listener maps to the wrapper that was actually
     * registered, so b can unregister that same wrapper.
     */
    private final Map<f.g.a.c.a.b.c, InstallStateUpdatedListener> listeners = new IdentityHashMap<>();

    public d_2(e service, Context context) {
        a = service;
        c = context;
    }

    public k<a_2> a() {
        // Each successful info is wrapped in an l_2 before it reaches the caller.
        return new k<>(a.a.getAppUpdateInfo().onSuccessTask(info -> Tasks.forResult((a_2) new l_2(info))));
    }

    /**
     * The info must be an l_2, as a() produces; any other a_2 fails this cast.
     */
    public boolean a(a_2 appUpdateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return a.a.startUpdateFlowForResult(((l_2) appUpdateInfo).b, updateType, activity, requestCode);
    }

    @SuppressWarnings("unchecked")
    public synchronized void a(final f.g.a.c.a.b.c listener) {
        // The wrapper turns every InstallState into a b_2 before calling the caller's listener.
        InstallStateUpdatedListener real = state -> listener.a(new f.g.a.c.a.b.b_2(state));
        listeners.put(listener, real);
        a.a.registerListener(real);
    }

    public synchronized void b(f.g.a.c.a.b.c listener) {
        InstallStateUpdatedListener real = listeners.remove(listener);
        // A listener that was never registered finds no entry, so nothing is unregistered.
        if (real != null) {
            a.a.unregisterListener(real);
        }
    }
}
