// AppCompat's ActionBar under the name the decompiled code uses: e() hide, a() setTitle,
// c() setDisplayHomeAsUpEnabled.
package b.b.k;

import androidx.appcompat.app.ActionBar;

public class a_2 {

    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void e() {
        bar.hide();
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
