// AppCompat's AlertDialog.Builder under the name the decompiled code uses: a its parameters (f title,
// h message, c icon), b(int, l)/a(int, l) the positive/negative buttons, b() show.
package b.b.k.i;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class a_2 extends AlertDialog.Builder {

    public final Params a = new Params();

    public a_2(Context context) {
        super(context);
    }

    public a_2 b(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public a_2 a(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog b() {
        setTitle(a.f);
        setMessage(a.h);
        setIcon(a.c);
        return show();
    }

    public static class Params {
        public CharSequence f;
        public CharSequence h;
        public int c;
    }
}
