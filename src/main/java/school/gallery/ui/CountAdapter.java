package school.gallery.ui;

import b.l.a.i;
import b.l.a.q_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.exam.addonline.AddOnlineExamFragment;
import app.exam.addonline.OnlineExamFragment;

/**
 * count is fixed at construction, and a() returns it unchanged.
 */
public class CountAdapter extends q_2
{
    public int count;
    public String name;

    public CountAdapter(i fm, int count)
    {
        super(fm);
        this.count = count;
        this.name =name;
    }

    public CountAdapter(FragmentManager fm, int count)
    {
        this(new i(fm), count);
    }

    // The exam tabs' pages: "Add Exam" first, "View Exam" second.
    @Override
    public Fragment getItem(int position)
    {
        switch (position) {
            case 0:
                return new AddOnlineExamFragment();
            case 1:
                return new OnlineExamFragment();
            default:
                return null;
        }
    }

    @Override
    public int a()
    {
        return count;
    }
}
