// Merged static helpers under the name the decompiled code uses: a(context, permissions) tells whether
// all permissions are granted, a(file, w, h) decodes an image scaled down to fit w x h.
package f.g.a.b.d0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Two stateless static helpers that share one name and differ by their parameters.
 */
public final class d_2 {

    /**
     * Stops at the first permission that is not granted, and an empty array yields true.
     */
    public static boolean a(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Bitmap a(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while one more halving still leaves both sides at or above the
        // bounds. For example, a 4000x3000 file with bounds of 1000x1000 stops at a sample of 2,
        // because 3000/4 = 750 falls short.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Returns null when the file cannot be decoded.
        if (bitmap == null) {
            return null;
        }
        // The scale is capped at 1, so small images are never enlarged. The 2000x1500 decode above
        // gets min(0.5, 0.667) = 0.5 and becomes 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Each side is kept at least one pixel after rounding.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
