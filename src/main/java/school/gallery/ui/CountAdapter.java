package school.gallery.ui;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.exam.addonline.AddOnlineExamFragment;
import app.exam.addonline.OnlineExamFragment;

/**
 * count is fixed at construction, and getCount() returns it unchanged.
 */
public class CountAdapter extends FragmentPagerAdapter
{
    public int count;
    public String name;

    public CountAdapter(FragmentManager fm, int count)
    {
        super(fm);
        this.count = count;
        this.name =name;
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
    public int getCount()
    {
        return count;
    }
}
