// Stand-in for the jaiselrahman file picker's Configurations (library not served): the picker's options, made by
// the nested builder b_2 (a(max) the most files to pick, a() build; the flags a, c, d, e, f, j are carried as set).
package f.h.a.h;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            boolean[] flags = new boolean[6];
            in.readBooleanArray(flags);
            return new a_2(in.readInt(), flags);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public final int maxSelection;
    public final boolean[] flags;

    a_2(int maxSelection, boolean[] flags) {
        this.maxSelection = maxSelection;
        this.flags = flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(this.flags);
        dest.writeInt(maxSelection);
    }

    public static class b_2 {
        public boolean a;
        public boolean c;
        public boolean d;
        public boolean e;
        public boolean f;
        public boolean j;
        public int maxSelection = -1;

        public b_2 a(int max) {
            maxSelection = max;
            return this;
        }

        public a_2 a() {
            return new a_2(maxSelection, new boolean[]{a, c, d, e, f, j});
        }
    }
}
