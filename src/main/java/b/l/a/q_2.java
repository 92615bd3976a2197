// FragmentPagerAdapter under the name the decompiled code uses; a() is getCount.
package b.l.a;

import androidx.fragment.app.FragmentPagerAdapter;

public abstract class q_2 extends FragmentPagerAdapter {

    public q_2(i fm) {
        super(fm.manager);
    }

    public abstract int a();

    @Override
    public int getCount() {
        return a();
    }
}
