/*
 * Carries a finished crop back to its caller through a Parcel; the Parcel constructor reads the
 * fields in the order writeToParcel writes them and passes them on to the main constructor.
 */
package app.crop.task;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a crop screen hands back in its result Intent: source and output uri, error, crop points and
 * rectangles, rotation and sample size.
 */
public class CropResult implements Parcelable {
    public Uri originalUri, uri;
    public Exception error;
    public float[] cropPoints;
    public Rect cropRect, wholeImageRect;
    public int rotation, sampleSize;

    /**
     * Stores each argument as given; rotation comes before wholeImageRect in the argument list,
     * which matches the write order.
     */
    public CropResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect, int rotation, Rect wholeImageRect, int sampleSize) {
        this.originalUri = originalUri;
        this.uri = uri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.wholeImageRect = wholeImageRect;
        this.sampleSize = sampleSize;
    }

    /**
     * Java evaluates the arguments left to right, so each read happens in the order the fields
     * were written.
     */
    public CropResult(Parcel in) {
        this((Uri) in.readParcelable(Uri.class.getClassLoader()), (Uri) in.readParcelable(Uri.class.getClassLoader()),
                (Exception) in.readSerializable(), in.createFloatArray(), (Rect) in.readParcelable(Rect.class.getClassLoader()),
                in.readInt(), (Rect) in.readParcelable(Rect.class.getClassLoader()), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originalUri, flags);
        dest.writeParcelable(uri, flags);
        // The error goes through Java serialization, so any exception kept here must be
        // serializable in full, its cause included.
        dest.writeSerializable(error);
        dest.writeFloatArray(cropPoints);
        dest.writeParcelable(cropRect, flags);
        dest.writeInt(rotation);
        dest.writeParcelable(wholeImageRect, flags);
        dest.writeInt(sampleSize);
    }

    /**
     * Zero: no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name when the platform rebuilds the result.
     */
    public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
        @Override
        public CropResult createFromParcel(Parcel in) {
            return new CropResult(in);
        }

        @Override
        public CropResult[] newArray(int size) {
            return new CropResult[size];
        }
    };
}
