// Stand-in for the vincent file picker's base file model (library not served): d is the file's path.
package f.m.a.m.b;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class c implements Parcelable {
    public String d;

    public c(String path) {
        d = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
    }
}
