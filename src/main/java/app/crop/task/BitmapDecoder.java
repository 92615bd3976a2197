package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.files.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap work for the crop tasks: decoding a uri at a sample size that fits a requested size,
 * cutting the crop points out of a bitmap or a uri with rotation and flips applied, resizing the
 * result and saving it to a uri. Crop points are four x, y corners in the source's coordinates.
 */
public final class BitmapDecoder {

    /** A decoded bitmap and the sample size it was decoded at (1 = full size). */
    public static final class DecodeResult {
        public final Bitmap bitmap;
        public final int sampleSize;

        public DecodeResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /** A bitmap and the rotation in degrees it is to be shown with. */
    public static final class RotatedBitmap {
        public final Bitmap bitmap;
        public final int rotation;

        public RotatedBitmap(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }
    }

    private BitmapDecoder() {
    }

    /** Decodes the uri halving its size until it fits within reqWidth x reqHeight. */
    public static DecodeResult decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options bounds = decodeBounds(context, uri);
        int sampleSize = 1;
        while ((reqWidth > 0 && bounds.outWidth / sampleSize > reqWidth)
                || (reqHeight > 0 && bounds.outHeight / sampleSize > reqHeight)) {
            sampleSize *= 2;
        }
        return new DecodeResult(decode(context, uri, sampleSize), sampleSize);
    }

    /**
     * Crops the points out of the image at uri, whose full size is width x height. The image is
     * decoded at the smallest sample size that keeps the crop within reqWidth x reqHeight (when
     * given), and the points are scaled to match.
     */
    public static DecodeResult decodeRegion(Context context, Uri uri, float[] points, int degrees, int width, int height,
                                            boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, int reqWidth, int reqHeight,
                                            boolean flipHorizontally, boolean flipVertically) throws IOException {
        Rect rect = getRect(points, width, height, fixAspectRatio, aspectRatioX, aspectRatioY);
        int sampleSize = 1;
        while ((reqWidth > 0 && rect.width() / (sampleSize * 2) >= reqWidth)
                || (reqHeight > 0 && rect.height() / (sampleSize * 2) >= reqHeight)) {
            sampleSize *= 2;
        }
        Bitmap full = null;
        while (full == null) {
            try {
                full = decode(context, uri, sampleSize);
            } catch (OutOfMemoryError e) {
                sampleSize *= 2;
                if (sampleSize > 64) {
                    throw e;
                }
            }
        }
        float[] scaled = new float[points.length];
        float scaleX = (float) full.getWidth() / width;
        float scaleY = (float) full.getHeight() / height;
        for (int i = 0; i < points.length; i += 2) {
            scaled[i] = points[i] * scaleX;
            scaled[i + 1] = points[i + 1] * scaleY;
        }
        DecodeResult cropped = decodeRegionBitmap(full, scaled, degrees, fixAspectRatio, aspectRatioX, aspectRatioY,
                flipHorizontally, flipVertically);
        if (cropped.bitmap != full) {
            full.recycle();
        }
        return new DecodeResult(cropped.bitmap, sampleSize);
    }

    /** Cuts the points' bounding rect out of the bitmap, then rotates and flips the piece. */
    public static DecodeResult decodeRegionBitmap(Bitmap bitmap, float[] points, int degrees, boolean fixAspectRatio,
                                                  int aspectRatioX, int aspectRatioY, boolean flipHorizontally, boolean flipVertically) {
        Rect rect = getRect(points, bitmap.getWidth(), bitmap.getHeight(), fixAspectRatio, aspectRatioX, aspectRatioY);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        if (result == bitmap) {
            // The whole image unturned comes back as the source itself; the caller may recycle
            // the result, so hand out a copy.
            result = bitmap.copy(bitmap.getConfig(), false);
        }
        return new DecodeResult(result, 1);
    }

    /** Fits the bitmap to reqWidth x reqHeight as options asks; returns it unchanged otherwise. */
    public static Bitmap cropBitmap(Bitmap bitmap, int reqWidth, int reqHeight, CropImageView.CropCallback options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options == null || options == CropImageView.CropCallback.NONE) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth;
        int newHeight;
        if (options == CropImageView.CropCallback.RESIZE_EXACT) {
            newWidth = reqWidth;
            newHeight = reqHeight;
        } else {
            float scale = Math.min((float) reqWidth / width, (float) reqHeight / height);
            if (options == CropImageView.CropCallback.RESIZE_INSIDE && scale >= 1) {
                return bitmap;
            }
            newWidth = Math.max(1, Math.round(width * scale));
            newHeight = Math.max(1, Math.round(height * scale));
        }
        if (newWidth == width && newHeight == height) {
            return bitmap;
        }
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (resized != bitmap) {
            bitmap.recycle();
        }
        return resized;
    }

    /**
     * Writes the bitmap to the uri in the given format and quality. It is encoded first and written
     * in one go, so a reader polling the uri seldom meets a half-written image.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format, int quality) throws IOException {
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        bitmap.compress(format, quality, encoded);
        OutputStream stream = context.getContentResolver().openOutputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("Cannot write to " + uri);
        }
        try {
            encoded.writeTo(stream);
        } finally {
            stream.close();
        }
    }

    /** The points' bounding rect inside width x height, trimmed to the aspect ratio if fixed. */
    public static Rect getRect(float[] points, int width, int height, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect rect = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(width, Math.round(right)), Math.min(height, Math.round(bottom)));
        if (rect.width() <= 0 || rect.height() <= 0) {
            rect.set(0, 0, width, height);
        }
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (rect.width() > rect.height() * ratio) {
                int newWidth = Math.max(1, Math.round(rect.height() * ratio));
                rect.left += (rect.width() - newWidth) / 2;
                rect.right = rect.left + newWidth;
            } else {
                int newHeight = Math.max(1, Math.round(rect.width() / ratio));
                rect.top += (rect.height() - newHeight) / 2;
                rect.bottom = rect.top + newHeight;
            }
        }
        return rect;
    }

    public static BitmapFactory.Options decodeBounds(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream stream = open(context, uri);
        try {
            BitmapFactory.decodeStream(stream, null, options);
        } finally {
            stream.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot read the image size of " + uri);
        }
        return options;
    }

    public static Bitmap decode(Context context, Uri uri, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        InputStream stream = open(context, uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        } finally {
            stream.close();
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    public static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return stream;
    }
}
