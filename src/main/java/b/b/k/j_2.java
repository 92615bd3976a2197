// AppCompatActivity under the name the decompiled code uses: s() its action bar, m() its fragment
// manager, f_4 its back dispatcher, a(Toolbar) setSupportActionBar, w() onSupportNavigateUp.
package b.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends AppCompatActivity {

    public final BackDispatcher f_4 = new BackDispatcher();

    public a_2 s() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a_2(bar);
    }

    public androidx.fragment.app.FragmentManager m() {
        return getSupportFragmentManager();
    }

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return w();
    }

    public boolean w() {
        return super.onSupportNavigateUp();
    }

    /** The activity's OnBackPressedDispatcher; a() is onBackPressed. */
    public class BackDispatcher {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
