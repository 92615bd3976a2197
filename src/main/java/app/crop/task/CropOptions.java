/*
 * Every field round-trips through a Parcel: writeToParcel writes them in one fixed order, the
 * Parcel constructor reads them back in that same order, and CREATOR is the entry point the
 * platform calls to rebuild an instance.
 */
package app.crop.task;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.files.CropImageView;

/**
 * Options of the crop screen, passed to it inside the Intent bundle. A new instance allows rotating
 * and flipping, turns by 90 degrees, keeps the loaded rotation (-1) and saves a JPEG at quality 90
 * to a temporary file, without resizing.
 */
public class CropOptions implements Parcelable {
    public CharSequence activityTitle;
    public CharSequence cropButtonTitle;
    public int cropButtonIconId;
    public int activityMenuIconColor;
    public boolean allowRotation = true;
    public boolean allowCounterRotation;
    public boolean allowFlipping = true;
    public int rotationDegrees = 90;
    public Rect initialCropWindowRect;
    public int initialRotation = -1;
    public boolean noOutputImage;
    public Uri outputUri;
    public Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.CropCallback outputRequestSizeOptions = CropImageView.CropCallback.NONE;

    /**
     * Leaves every field at its declared default.
     */
    public CropOptions() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    public CropOptions(Parcel in) {
        // Paired with TextUtils.writeToParcel, which carries styled text across rather than only a
        // plain string.
        activityTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        cropButtonTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        cropButtonIconId = in.readInt();
        activityMenuIconColor = in.readInt();
        // Booleans travel as one byte, 1 or 0; any nonzero byte reads back as true.
        allowRotation = in.readByte() != 0;
        allowCounterRotation = in.readByte() != 0;
        allowFlipping = in.readByte() != 0;
        rotationDegrees = in.readInt();
        // A null rect or uri written by writeParcelable reads back as null.
        initialCropWindowRect = in.readParcelable(Rect.class.getClassLoader());
        initialRotation = in.readInt();
        noOutputImage = in.readByte() != 0;
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        // The format travels as its constant name, and valueOf turns that name back into the
        // constant.
        outputFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        // The size option travels as its ordinal, so both sides must see the enum constants in the
        // same order; an ordinal outside the array throws.
        outputRequestSizeOptions = CropImageView.CropCallback.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(activityTitle, dest, flags);
        TextUtils.writeToParcel(cropButtonTitle, dest, flags);
        dest.writeInt(cropButtonIconId);
        dest.writeInt(activityMenuIconColor);
        dest.writeByte((byte) (allowRotation ? 1 : 0));
        dest.writeByte((byte) (allowCounterRotation ? 1 : 0));
        dest.writeByte((byte) (allowFlipping ? 1 : 0));
        dest.writeInt(rotationDegrees);
        dest.writeParcelable(initialCropWindowRect, flags);
        dest.writeInt(initialRotation);
        dest.writeByte((byte) (noOutputImage ? 1 : 0));
        dest.writeParcelable(outputUri, flags);
        dest.writeString(outputFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(outputRequestSizeOptions.ordinal());
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static field by name to rebuild instances; newArray supplies
     * typed arrays.
     */
    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}
