package app.codec.core.binary.encoding.text.util.impl.internal;

import android.util.Base64;

/**
 * Base64 text for raw bytes, on one line.
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
