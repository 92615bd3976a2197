// Stand-in for the remote-PDF view pager library's SimpleBitmapPool under the name the decompiled code uses: a holds
// b page bitmaps, reused by page position.
package j.a.a.a.e;

import android.graphics.Bitmap;

public class f_2 {
    public final Bitmap[] a;
    public final int b;

    public f_2(int size) {
        b = size;
        a = new Bitmap[size];
    }

    public Bitmap a(int position, int width, int height) {
        int slot = position % b;
        Bitmap bitmap = a[slot];
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            a[slot] = bitmap;
        }
        return bitmap;
    }
}
