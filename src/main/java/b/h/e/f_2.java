// NotificationCompat.BigPictureStyle under the name the decompiled code uses: b_4 title, c summary
// (shown when d), e picture; a() hands them on.
package b.h.e;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class f_2 extends NotificationCompat.BigPictureStyle {

    public CharSequence b_4;
    public CharSequence c;
    public boolean d;
    public Bitmap e;

    public f_2 a() {
        setBigContentTitle(b_4);
        if (d) {
            setSummaryText(c);
        }
        bigPicture(e);
        return this;
    }
}
