// Stand-in for the vincent file picker's AudioFile (library not served): a picked audio file; d is its path.
package f.m.a.m.b;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 extends c {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public a_2(String path) {
        super(path);
    }
}
