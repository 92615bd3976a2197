// NotificationCompat.Builder under the name the decompiled code uses. N is its notification and f its
// content intent, which a() (build) hands on.
package b.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class h_2 extends NotificationCompat.Builder {

    /**
     * The very object the library builder keeps in its private mNotification field, read once by
     * reflection; it is shared, not copied.
     */
    public final Notification N;
    /**
     * Held apart from the builder and applied only by a(), so assigning it after a() changes
     * nothing already built.
     */
    public PendingIntent f;

    public h_2(Context context, String channelId) {
        super(context, channelId);
        try {
            // A missing field of that name makes construction throw IllegalStateException.
            java.lang.reflect.Field notification = NotificationCompat.Builder.class.getDeclaredField("mNotification");
            notification.setAccessible(true);
            N = (Notification) notification.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CharSequence d(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public h_2 a(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public h_2 b(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public h_2 a(CharSequence text) {
        setContentText(text);
        return this;
    }

    public h_2 a(Uri sound) {
        setSound(sound);
        return this;
    }

    public h_2 a(Bitmap largeIcon) {
        setLargeIcon(largeIcon);
        return this;
    }

    public h_2 a(int max, int progress, boolean indeterminate) {
        setProgress(max, progress, indeterminate);
        return this;
    }

    /**
     * Calls the style's a() first so its title, summary and picture fields are copied in before it
     * is attached.
     */
    public h_2 a(f_2 style) {
        setStyle(style.a());
        return this;
    }

    public h_2 a(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    public Notification a() {
        // f must be set before a() is called; a null f clears any content intent set earlier
        // through the builder.
        setContentIntent(f);
        return build();
    }
}
