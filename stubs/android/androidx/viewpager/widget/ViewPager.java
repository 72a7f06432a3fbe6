// Stand-in for androidx.viewpager's ViewPager: shows the selected page of its PagerAdapter; pages next to it are made but hidden.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int current, offscreenPageLimit = 1;
    private final Map<Integer, Object> pages = new HashMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { populate(); }
    };

    public ViewPager(Context context) { super(context); }
    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        removeAllViews();
        pages.clear();
        current = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(adapter.getCount() - 1, item));
        if (item == current) return;
        current = item;
        populate();
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }

    private void populate() {
        if (adapter == null) return;
        for (int i = Math.max(0, current - offscreenPageLimit); i <= Math.min(adapter.getCount() - 1, current + offscreenPageLimit); i++) {
            if (!pages.containsKey(i)) pages.put(i, adapter.instantiateItem(this, i));
        }
        for (int i = 0; i < getChildCount(); i++) showIfCurrent(getChildAt(i));
    }

    private void showIfCurrent(View child) {
        Object page = pages.get(current);
        child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }

    /** A page's view may arrive after instantiateItem returned (a fragment's view). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) showIfCurrent(child);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }
}
