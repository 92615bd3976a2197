// NotificationCompat.BigTextStyle under the name the decompiled code uses; a() is bigText.
package b.h.e;

import androidx.core.app.NotificationCompat;

public class g extends NotificationCompat.BigTextStyle {

    public g a(CharSequence text) {
        bigText(text);
        return this;
    }
}
