/*
 * Crops an image on a worker thread and returns the result to a CropImageView. The source is
 * either a content Uri, decoded region by region, or a bitmap already in memory. The decoded
 * region goes through BitmapDecoder.cropBitmap and is then either returned as a bitmap or saved to
 * an output Uri. Every outcome, including an exception, is wrapped in a CropResult and delivered
 * on the main thread. The view is held through a WeakReference, so the task does not keep a
 * discarded view alive. When the view is gone or the task was cancelled, a returned bitmap is
 * recycled instead of delivered.
 */
package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.files.CropImageView;

import java.lang.ref.WeakReference;

public final class CropBitmapTask extends AsyncTask<Void, Void, CropBitmapTask.CropResult> {
    public final WeakReference<CropImageView> viewRef;

    public final Context context;
    public final Bitmap bitmap;
    public final float[] cropRect;
    public final Uri sourceUri;
    public final int sampleSize;
    public final int offsetX;
    public final int offsetY;
    public final boolean fixAspect;
    public final int maxWidth;
    public final int maxHeight;
    public final int outWidth;
    public final int outHeight;
    public final boolean flipH;
    public final boolean flipV;
    public final CropImageView.CropCallback callback;
    public final Uri outputUri;
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * In-memory source: sourceUri stays null, which sends doInBackground down the bitmap branch,
     * and both offsets are zero.
     */
    public CropBitmapTask(CropImageView view, Bitmap bitmap, float[] cropPoints, int degrees, boolean fixAspectRatio, int aspectRatioX,
                          int aspectRatioY, int reqWidth, int reqHeight, boolean flipHorizontally, boolean flipVertically,
                          CropImageView.CropCallback callback, Uri saveUri, Bitmap.CompressFormat compressFormat, int compressQuality) {
        this.viewRef = new WeakReference(view);
        this.context = view.getContext();
        this.bitmap = bitmap;
        this.cropRect = cropPoints;
        this.sourceUri = null;
        this.sampleSize = degrees;
        this.fixAspect = fixAspectRatio;
        this.maxWidth = aspectRatioX;
        this.maxHeight = aspectRatioY;
        this.outWidth = reqWidth;
        this.outHeight = reqHeight;
        this.flipH = flipHorizontally;
        this.flipV = flipVertically;
        this.callback = callback;
        this.outputUri = saveUri;
        this.format = compressFormat;
        this.quality = compressQuality;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    /**
     * Uri source: bitmap stays null, and the non-null sourceUri selects region decoding with the
     * given offsets.
     */
    public CropBitmapTask(CropImageView view, Uri sourceUri, float[] cropRect, int sampleSize, int offsetX, int offsetY,
                          boolean fixAspect, int maxWidth, int maxHeight, int outWidth, int outHeight, boolean flipH, boolean flipV, CropImageView.CropCallback callback,
                          Uri outputUri, Bitmap.CompressFormat format, int quality) {
        this.viewRef = new WeakReference(view);
        this.context = view.getContext();
        this.sourceUri = sourceUri;
        this.cropRect = cropRect;
        this.sampleSize = sampleSize;
        this.fixAspect = fixAspect;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.flipH = flipH;
        this.flipV = flipV;
        this.callback = callback;
        this.outputUri = outputUri;
        this.format = format;
        this.quality = quality;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.bitmap = null;
    }

    /**
     * Returns null if cancelled before starting. Otherwise it returns the bitmap when no output
     * Uri is set, the Uri once the image is saved, or an error result for any exception.
     */
    @Override
    public CropBitmapTask.CropResult doInBackground(Void... params) {
        try {
            if (!this.isCancelled()) {
                BitmapDecoder.DecodeResult decodeResult;
                // Each constructor sets exactly one source, and a Uri is checked first.
                if (this.sourceUri != null) {
                    decodeResult = BitmapDecoder.decodeRegion(this.context, this.sourceUri, this.cropRect, this.sampleSize, this.offsetX, this.offsetY, this.fixAspect, this.maxWidth, this.maxHeight, this.outWidth, this.outHeight, this.flipH, this.flipV);
                } else {
                    if (this.bitmap == null) {
                        // With no bitmap either, the task returns an empty result with sample size
                        // 1 instead of throwing.
                        return new CropBitmapTask.CropResult((Bitmap)null, 1);
                    }

                    decodeResult = BitmapDecoder.decodeRegionBitmap(this.bitmap, this.cropRect, this.sampleSize, this.fixAspect, this.maxWidth, this.maxHeight, this.flipH, this.flipV);
                }

                // Both decode branches feed this one call, together with the requested output size
                // and the callback.
                Bitmap bitmap = BitmapDecoder.cropBitmap(decodeResult.bitmap, this.outWidth, this.outHeight, this.callback);
                // Without an output Uri the bitmap itself goes back to the caller, who then owns
                // it.
                if (this.outputUri == null) {
                    return new CropBitmapTask.CropResult(bitmap, decodeResult.sampleSize);
                }
                // Save the cropped image to the output uri and free the bitmap
                BitmapDecoder.saveBitmap(this.context, bitmap, this.outputUri, this.format, this.quality);
                bitmap.recycle();
                // The result carries only the Uri, so onPostExecute has no freed bitmap to touch
                // or recycle.
                return new CropBitmapTask.CropResult(this.outputUri, decodeResult.sampleSize);
            } else {
                return null;
            }
        } catch (Exception error) {
            // Exceptions from decoding, cropping or saving all become an error result instead of
            // escaping the worker thread.
            return new CropBitmapTask.CropResult(error, this.outputUri != null);
        }
    }

    /**
     * Main thread. A null result means the task was cancelled in the background and is ignored. A
     * non-null result reaches the view only if the task is still live and the view still exists.
     * If it doesn't reach the view, any bitmap in it would have no owner, so it is recycled here.
     */
    @Override
    public void onPostExecute(CropBitmapTask.CropResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!this.isCancelled()) {
                CropImageView view = this.viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.onBitmapCropped(result);
                }
            }

            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }

    }

    /**
     * Each constructor sets at most one of bitmap, uri and error, so consumers can tell the
     * outcome by which field is non-null.
     */
    public static final class CropResult {
        public final Bitmap bitmap;
        public final Uri uri;
        public final Exception error;
        public final int sampleSize;

        public CropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        /**
         * No decode finished, so sampleSize is fixed at 1.
         */
        public CropResult(Exception error, boolean isSave) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.sampleSize = 1;
        }
    }
}
