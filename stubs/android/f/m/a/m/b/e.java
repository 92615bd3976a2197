// Stand-in for the vincent file picker's NormalFile (library not served): a picked document; d is its path.
package f.m.a.m.b;

import android.os.Parcel;
import android.os.Parcelable;

public class e extends c {
    public static final Parcelable.Creator<e> CREATOR = new Parcelable.Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e(in.readString());
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };

    public e(String path) {
        super(path);
    }
}
