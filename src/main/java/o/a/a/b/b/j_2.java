// httpmime's MultipartEntity under the name the decompiled code uses: a().b.a(out, true) writes the
// multipart body, as the entity's own writeTo does.
package o.a.a.b.b;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class j_2 extends MultipartEntity {

    public Form a() {
        return new Form();
    }

    /** The entity's form; b writes its parts. */
    public class Form {
        public final Writer b = new Writer();
    }

    public class Writer {
        public void a(OutputStream out, boolean writeContent) {
            try {
                j_2.super.writeTo(out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
