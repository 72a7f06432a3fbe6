// Stand-in for androidx.viewpager's PagerAdapter: supplies a ViewPager's pages and their titles.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** Adds the page's view to the container and returns the page's key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) { return null; }

    public void notifyDataSetChanged() { observable.notifyChanged(); }

    public void registerDataSetObserver(DataSetObserver observer) { observable.registerObserver(observer); }

    public void unregisterDataSetObserver(DataSetObserver observer) { observable.unregisterObserver(observer); }
}
