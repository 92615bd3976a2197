// jsoup's HttpConnection under the name the decompiled code uses; a() is get(), giving the page as an o.b.h.h element.
package o.b.f;

import java.io.IOException;

import org.jsoup.helper.HttpConnection;

public class c extends HttpConnection implements o.b.a_2 {

    public o.b.h.h a() throws IOException {
        return new o.b.h.h(get());
    }
}
