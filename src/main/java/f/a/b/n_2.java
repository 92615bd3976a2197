// Volley's RequestQueue under the name the decompiled code uses; a() is add. Its fields are the real
// queue's own queues, cache, network and delivery, so dispatchers that the caller starts serve add().
package f.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;

public class n_2 extends RequestQueue {

    public final PriorityBlockingQueue<Request<?>> c;
    public final PriorityBlockingQueue<Request<?>> d;
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g;
    public final i[] h = new i[4];
    public c i;

    public n_2(Cache cache, Network network) {
        super(cache, network);
        c = field("mCacheQueue");
        d = field("mNetworkQueue");
        e = cache;
        f = network;
        g = getResponseDelivery();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        try {
            java.lang.reflect.Field field = RequestQueue.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
