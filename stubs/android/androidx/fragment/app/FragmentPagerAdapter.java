// Stand-in for androidx.fragment's FragmentPagerAdapter: each ViewPager page is a fragment added to the ViewPager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) { fragmentManager = fm; }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) { return position; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container.getId() == View.NO_ID) throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            fragmentManager.beginTransaction().add(container.getId(), fragment, tag).commit();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return ((Fragment) object).view == view; }
}
