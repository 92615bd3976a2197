// Volley's NetworkDispatcher under the name the decompiled code uses; f_4 set before interrupt() is quit.
package f.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class i extends NetworkDispatcher {

    public volatile boolean f_4;

    public i(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (f_4) {
            f_4 = false;
            quit();
        } else {
            super.interrupt();
        }
    }
}
