// loader's CursorLoader under the name the decompiled code uses; subclasses set p uri, q projection, r selection,
// s selection args and t sort order, which are handed to the real loader before each load.
package b.p.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

public class b_2 extends CursorLoader {
    public Uri p;
    public String[] q;
    public String r;
    public String[] s;
    public String t;

    public b_2(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        setUri(p);
        setProjection(q);
        setSelection(r);
        setSelectionArgs(s);
        setSortOrder(t);
        return super.loadInBackground();
    }
}
