// ExifInterface under the name the decompiled code uses (the platform's; androidx exifinterface is not served); a(tag, default) is getAttributeInt.
package b.k.a;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class a_2 extends ExifInterface {

    public a_2(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    public int a(String tag, int defaultValue) {
        return getAttributeInt(tag, defaultValue);
    }
}
