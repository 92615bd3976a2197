package school.gallery.ui;

import b.l.a.i;
import b.l.a.q_2;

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

    @Override
    public int a()
    {
        return count;
    }
}
