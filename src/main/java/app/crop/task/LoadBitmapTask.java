/*
 * Loads an image from a content Uri on a worker thread, at a size derived from the screen. It
 * reads the image's EXIF orientation, works out a rotation in degrees, and records that rotation
 * alongside the decoded bitmap. The result goes back to the CropImageView on the main thread as a
 * LoadResult. The view is held weakly: if it has gone or the task was cancelled, the bitmap is
 * recycled instead of delivered. Exceptions are returned inside the result, not thrown.
 */
package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import android.media.ExifInterface;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.files.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class LoadBitmapTask extends AsyncTask<Void, Void, LoadBitmapTask.LoadResult> {
    public final WeakReference<CropImageView> viewRef;
    public final Uri sourceUri;
    public final Context context;
    public final int reqWidth;
    public final int reqHeight;

    public LoadBitmapTask(CropImageView view, Uri sourceUri) {
        this.sourceUri = sourceUri;
        this.viewRef = new WeakReference(view);
        this.context = view.getContext();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        double densityAdj;
        // On screens denser than 1.0 the request is the screen size in density-independent pixels,
        // so 1080×1920 at density 3.0 gives 360×640. Otherwise the raw pixel size is used.
        if (metrics.density > 1.0F) {
            densityAdj = 1.0F / metrics.density;
        } else {
            densityAdj = 1.0D;
        }
        this.reqWidth = (int)(densityAdj * metrics.widthPixels);
        this.reqHeight = (int)(densityAdj * metrics.heightPixels);
    }

    @Override
    public LoadBitmapTask.LoadResult doInBackground(Void... params) {
        try {
            if (!this.isCancelled()) {
                BitmapDecoder.DecodeResult decodeResult = BitmapDecoder.decodeSampledBitmap(this.context, this.sourceUri, this.reqWidth, this.reqHeight);
                // Decoding can be slow, so cancellation is checked again here. A load cancelled
                // during decoding skips EXIF reading and returns null.
                if (!this.isCancelled()) {
                    Bitmap decoded = decodeResult.bitmap;

                    // Read the EXIF data of the source image, if it can be opened
                    ExifInterface exif = null;
                    try {
                        InputStream stream = this.context.getContentResolver().openInputStream(this.sourceUri);
                        if (stream != null) {
                            exif = new ExifInterface(stream);
                            try {
                                stream.close();
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    // EXIF orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. Value 1,
                    // which is also the default when the tag is absent, and every other value,
                    // including the mirrored ones, stay at 0. An unreadable stream leaves exif
                    // null, which also gives 0.
                    int rotation = 0;
                    BitmapDecoder.RotatedBitmap rotated;
                    if (exif != null) {
                        int orientation = exif.getAttributeInt("Orientation", 1);
                        if (orientation == 3) {
                            rotation = 180;
                        } else if (orientation == 6) {
                            rotation = 90;
                        } else if (orientation == 8) {
                            rotation = 270;
                        }
                        rotated = new BitmapDecoder.RotatedBitmap(decoded, rotation);
                    } else {
                        rotated = new BitmapDecoder.RotatedBitmap(decoded, 0);
                    }
                    return new LoadBitmapTask.LoadResult(this.sourceUri, rotated.bitmap, decodeResult.sampleSize, rotated.rotation);
                }
            }

            // Reached only after cancellation, either before or after decoding.
            return null;
        } catch (Exception error) {
            // The error result keeps the Uri; bitmap is null, and sampleSize and rotation are 0.
            return new LoadBitmapTask.LoadResult(this.sourceUri, error);
        }
    }

    /**
     * Main thread. The view gets the result only if the task was not cancelled and the view still
     * exists; otherwise a decoded bitmap is recycled here rather than leaked.
     */
    @Override
    public void onPostExecute(LoadBitmapTask.LoadResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!this.isCancelled()) {
                CropImageView view = this.viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.onBitmapLoaded(result);
                }
            }

            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }

    }

    /**
     * Holds either a bitmap with its sample size and rotation, or an error; both forms carry the
     * source Uri.
     */
    public static final class LoadResult {
        public final Uri uri;
        public final Bitmap bitmap;
        public final int sampleSize;
        public final int rotation;
        public final Exception error;

        public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int degrees) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = degrees;
            this.error = null;
        }

        public LoadResult(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = error;
        }
    }
}
