/*
 * Pager adapter that turns an array of calendar entries into tabs: each entry gets one
 * TabWebViewFragment, titled with the entry's title and given the entry's path as an argument.
 */
package ramadan;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tallaro.qiblafinder.ui.ramadan.TabWebViewFragment;

public class RamadanPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab order and count follow this array; getCount reads its length, so the array must be
     * non-null before paging starts.
     */
    public CalendarEntry[] entries;

    public RamadanPagerAdapter(Context context, FragmentManager manager, CalendarEntry[] entries) {
        super(manager);
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    /** A tab page whose "localURLHTML" argument is the entry's path. */
    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("localURLHTML", entries[position].path);
        Fragment page = new TabWebViewFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entries[position].title;
    }
}
