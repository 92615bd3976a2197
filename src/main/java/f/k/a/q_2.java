// Picasso's MemoryPolicy under the name the decompiled code uses.
package f.k.a;

import com.squareup.picasso.MemoryPolicy;

public enum q_2 {
    NO_CACHE(MemoryPolicy.NO_CACHE),
    NO_STORE(MemoryPolicy.NO_STORE);

    public final MemoryPolicy policy;

    q_2(MemoryPolicy policy) {
        this.policy = policy;
    }
}
