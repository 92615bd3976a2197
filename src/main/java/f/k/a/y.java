// Picasso's RequestCreator under the name the decompiled code uses: a(view, callback) into,
// a(policy, ...) memoryPolicy.
package f.k.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

public class y {

    public final RequestCreator request;

    public y(RequestCreator request) {
        this.request = request;
    }

    public void a(ImageView target, Callback callback) {
        request.into(target, callback);
    }

    public y a(q_2 policy, q_2... more) {
        MemoryPolicy[] others = new MemoryPolicy[more.length];
        for (int index = 0; index < more.length; index++) {
            others[index] = more[index].policy;
        }
        request.memoryPolicy(policy.policy, others);
        return this;
    }
}
