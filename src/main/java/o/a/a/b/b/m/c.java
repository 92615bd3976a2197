// httpmime's FileBody under the name the decompiled code uses.
package o.a.a.b.b.m;

import org.apache.http.entity.mime.content.FileBody;

import java.io.File;

public class c extends FileBody {

    public c(File file) {
        super(file);
    }
}
