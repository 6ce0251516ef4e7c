package ramadan;

import android.content.Context;

import b.l.d.q;
import b.l.d.v;

/**
 * Pager adapter backed by the calendar entries. The context argument is never stored.
 */
public class RamadanPagerAdapter extends v {
    public CalendarEntry[] entries;

    public RamadanPagerAdapter(Context context, q manager, CalendarEntry[] entries) {
        super(manager);
        // Stores the given array itself, not a copy.
        this.entries = entries;
    }
}
