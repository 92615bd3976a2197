package com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.files;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop.task.CropBitmapTask;
import app.crop.task.LoadBitmapTask;

/**
 * Shows an image loaded from a uri, fitted to the view with its rotation and flips, and a crop
 * window over it that a finger moves (inside the window) or resizes (near a corner). The window is
 * kept in the loaded bitmap's own coordinates; points and rects handed out are in the original
 * image's coordinates (the loaded bitmap times its sample size). Loading and cropping run in
 * LoadBitmapTask and CropBitmapTask, which report back to onBitmapLoaded and onBitmapCropped.
 */
public class CropImageView extends View {

    /** How the cropped bitmap is fitted to the requested output width and height. */
    public enum CropCallback {
        /** Keep the cropped size. */
        NONE,
        /** Scale down, keeping the aspect ratio, only when larger than the requested size. */
        RESIZE_INSIDE,
        /** Scale up or down, keeping the aspect ratio, to fit the requested size. */
        RESIZE_FIT,
        /** Scale to exactly the requested size. */
        RESIZE_EXACT
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResultData result);
    }

    /** The result of a crop: the saved uri (or the bitmap when none was asked for), or the error. */
    public static class CropResultData {
        public final Bitmap bitmap;
        public final Uri uri;
        public final Exception error;
        public final int sampleSize;

        public CropResultData(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }
    }

    public Bitmap bitmap;
    public Uri imageUri;
    public int loadedSampleSize = 1;
    public int rotatedDegrees;
    public boolean flipHorizontally;
    public boolean flipVertically;
    /** The crop window in the loaded bitmap's coordinates. */
    public final RectF cropWindow = new RectF();

    public OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    public OnCropImageCompleteListener onCropImageCompleteListener;
    public LoadBitmapTask loadTask;
    public CropBitmapTask cropTask;

    /** Bitmap to view, rebuilt on every draw from the size, rotation and flips. */
    public final Matrix imageMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint shadePaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** -1 while moving the window, 0..3 for the corner being dragged, -2 when not touching. */
    public int touchCorner = -2;
    public float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Loads the image off the UI thread; onBitmapLoaded shows it and tells the listener. */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            return;
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadBitmapTask(this, uri);
        loadTask.execute();
    }

    public void onBitmapLoaded(LoadBitmapTask.LoadResult result) {
        loadTask = null;
        if (result.error == null && result.bitmap != null) {
            if (bitmap != null && bitmap != result.bitmap) {
                bitmap.recycle();
            }
            bitmap = result.bitmap;
            imageUri = result.uri;
            loadedSampleSize = Math.max(1, result.sampleSize);
            rotatedDegrees = result.rotation;
            flipHorizontally = false;
            flipVertically = false;
            cropWindow.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
        }
        if (onSetImageUriCompleteListener != null) {
            onSetImageUriCompleteListener.onSetImageUriComplete(this, result.uri, result.error);
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        invalidate();
    }

    /** Turns the image by the given degrees; negative turns the other way. */
    public void rotate(int degrees) {
        setRotatedDegrees(rotatedDegrees + degrees);
    }

    public void flipHorizontally() {
        flipHorizontally = !flipHorizontally;
        invalidate();
    }

    public void flipVertically() {
        flipVertically = !flipVertically;
        invalidate();
    }

    /** The four corners of the crop window (x, y pairs) in the original image's coordinates. */
    public float[] getCropPoints() {
        float s = loadedSampleSize;
        return new float[]{
                cropWindow.left * s, cropWindow.top * s,
                cropWindow.right * s, cropWindow.top * s,
                cropWindow.right * s, cropWindow.bottom * s,
                cropWindow.left * s, cropWindow.bottom * s};
    }

    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        float s = loadedSampleSize;
        return new Rect(Math.round(cropWindow.left * s), Math.round(cropWindow.top * s),
                Math.round(cropWindow.right * s), Math.round(cropWindow.bottom * s));
    }

    /** Sets the crop window from a rect in the original image's coordinates, kept inside the image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        float s = loadedSampleSize;
        cropWindow.set(rect.left / s, rect.top / s, rect.right / s, rect.bottom / s);
        cropWindow.sort();
        if (!cropWindow.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            cropWindow.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    public Rect getWholeImageRect() {
        if (bitmap == null) {
            return null;
        }
        return new Rect(0, 0, bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize);
    }

    /**
     * Crops the window with the current rotation and flips and saves it to saveUri in the given
     * format, sized by reqWidth, reqHeight and options. The crop runs off the UI thread; when it is
     * done onBitmapCropped tells the listener. A downsampled image is cropped again from its uri at
     * full size.
     */
    public void setOutputOptions(Uri saveUri, Bitmap.CompressFormat format, int quality, int reqWidth, int reqHeight, CropCallback options) {
        if (bitmap == null) {
            return;
        }
        if (cropTask != null) {
            cropTask.cancel(true);
        }
        if (options == null) {
            options = CropCallback.NONE;
        }
        if (loadedSampleSize > 1 && imageUri != null) {
            cropTask = new CropBitmapTask(this, imageUri, getCropPoints(), rotatedDegrees,
                    bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize, false, 1, 1,
                    reqWidth, reqHeight, flipHorizontally, flipVertically, options, saveUri, format, quality);
        } else {
            cropTask = new CropBitmapTask(this, bitmap, getCropPoints(), rotatedDegrees, false, 1, 1,
                    reqWidth, reqHeight, flipHorizontally, flipVertically, options, saveUri, format, quality);
        }
        cropTask.execute();
    }

    public void onBitmapCropped(CropBitmapTask.CropResult result) {
        cropTask = null;
        if (onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(this,
                    new CropResultData(result.bitmap, result.uri, result.error, result.sampleSize));
        } else if (result.bitmap != null) {
            result.bitmap.recycle();
        }
    }

    /** Rotates and flips the bitmap about its centre, then scales it to fit the view, centred. */
    public void updateMatrix() {
        imageMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        imageMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        imageMatrix.postRotate(rotatedDegrees);
        imageMatrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availableWidth / bounds.width(), availableHeight / bounds.height());
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(getPaddingLeft() + availableWidth / 2f, getPaddingTop() + availableHeight / 2f);
        imageMatrix.invert(inverseMatrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, imageMatrix, imagePaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropWindow);
        imageMatrix.mapRect(image);
        imageMatrix.mapRect(window);
        // Shade the image outside the window, then outline the window.
        canvas.drawRect(image.left, image.top, image.right, window.top, shadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        inverseMatrix.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCorner = findCorner(event.getX(), event.getY());
                if (touchCorner == -2 && cropWindow.contains(point[0], point[1])) {
                    touchCorner = -1;
                }
                lastX = point[0];
                lastY = point[1];
                if (touchCorner != -2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchCorner != -2;
            case MotionEvent.ACTION_MOVE:
                if (touchCorner == -1) {
                    moveWindow(point[0] - lastX, point[1] - lastY);
                } else if (touchCorner >= 0) {
                    moveCorner(touchCorner, point[0], point[1]);
                }
                lastX = point[0];
                lastY = point[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchCorner = -2;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    /** The window corner (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left) near a view point, or -2. */
    public int findCorner(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        float[] corners = {cropWindow.left, cropWindow.top, cropWindow.right, cropWindow.top,
                cropWindow.right, cropWindow.bottom, cropWindow.left, cropWindow.bottom};
        imageMatrix.mapPoints(corners);
        for (int i = 0; i < 4; i++) {
            if (Math.abs(corners[2 * i] - x) <= reach && Math.abs(corners[2 * i + 1] - y) <= reach) {
                return i;
            }
        }
        return -2;
    }

    public void moveWindow(float dx, float dy) {
        dx = Math.max(-cropWindow.left, Math.min(dx, bitmap.getWidth() - cropWindow.right));
        dy = Math.max(-cropWindow.top, Math.min(dy, bitmap.getHeight() - cropWindow.bottom));
        cropWindow.offset(dx, dy);
    }

    public void moveCorner(int corner, float x, float y) {
        float min = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
        x = Math.max(0, Math.min(x, bitmap.getWidth()));
        y = Math.max(0, Math.min(y, bitmap.getHeight()));
        if (corner == 0 || corner == 3) {
            cropWindow.left = Math.min(x, cropWindow.right - min);
        } else {
            cropWindow.right = Math.max(x, cropWindow.left + min);
        }
        if (corner == 0 || corner == 1) {
            cropWindow.top = Math.min(y, cropWindow.bottom - min);
        } else {
            cropWindow.bottom = Math.max(y, cropWindow.top + min);
        }
    }
}
