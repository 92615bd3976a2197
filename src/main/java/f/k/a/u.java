// Picasso under the name the decompiled code uses: a() get, a(path or resource) load.
package f.k.a;

import com.squareup.picasso.Picasso;

public class u {

    private static final u INSTANCE = new u();

    public static u a() {
        return INSTANCE;
    }

    public y a(String path) {
        return new y(Picasso.get().load(path));
    }

    public y a(int resourceId) {
        return new y(Picasso.get().load(resourceId));
    }
}
