// httpmime's StringBody under the name the decompiled code uses, sent as text/plain in UTF-8 (the real
// one-argument StringBody sends US-ASCII).
package o.a.a.b.b.m;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.StringBody;

public class d_2 extends StringBody {

    public d_2(String text) {
        super(text, ContentType.create("text/plain", Consts.UTF_8));
    }
}
