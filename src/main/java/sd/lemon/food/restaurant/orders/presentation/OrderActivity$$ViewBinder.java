/*
 * Looks up each view that OrderActivity binds by resource id in the given source, casts it to the
 * field's type and assigns it, and wires the app version text to a click handler. bind returns an
 * OrderActivityUnbinder that holds the target and the clicked view. Calling unbind later nulls the
 * same fields and removes the click listener, so the activity must not touch those fields after
 * that.
 */
package sd.lemon.food.restaurant.orders.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import sd.lemon.food.restaurant.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field description when the id is missing
     * from the layout, so every id used here must exist in the inflated view tree.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        OrderActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.parentView, "field 'parentView'");
        target.parentView = (ViewGroup) finder.castView(view, R.id.parentView, "field 'parentView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mPager'");
        target.mPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
        target.navigationView = (NavigationView) finder.castView(view, R.id.nav_view, "field 'navigationView'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
        target.drawer = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawer'");
        view = finder.findRequiredView(source, R.id.appVersionTextView, "field 'appVersionTextView' and method 'onAppVersionClicked'");
        target.appVersionTextView = (TextView) finder.castView(view, R.id.appVersionTextView, "field 'appVersionTextView'");
        // The raw view is kept on the unbinder because target.appVersionTextView is nulled on
        // unbind, and the listener must still be cleared from the view.
        unbinder.appVersionView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive before the first one
        // has been handled, so a quick double tap calls onAppVersionClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onAppVersionClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.statusesSpinner, "field 'statusesSpinner'");
        target.statusesSpinner = (Spinner) finder.castView(view, R.id.statusesSpinner, "field 'statusesSpinner'");
        view = finder.findRequiredView(source, R.id.onlineStatusImageView, "field 'onlineStatusImageView'");
        target.onlineStatusImageView = (ImageView) finder.castView(view, R.id.onlineStatusImageView, "field 'onlineStatusImageView'");
        return unbinder;
    }

    protected OrderActivityUnbinder<T> createUnbinder(T target) {
        return new OrderActivityUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind; setting it to null afterwards marks the bindings as cleared.
     */
    protected static class OrderActivityUnbinder<T extends OrderActivity> implements Unbinder {
        private T target;

        View appVersionView;

        protected OrderActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching fields that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Clears every field that bind assigned, and detaches the click listener so the view no
         * longer refers to the activity.
         */
        protected void releaseViews(T target) {
            target.parentView = null;
            target.mToolbar = null;
            target.tabLayout = null;
            target.mPager = null;
            target.navigationView = null;
            target.drawer = null;
            appVersionView.setOnClickListener(null);
            target.appVersionTextView = null;
            target.statusesSpinner = null;
            target.onlineStatusImageView = null;
        }
    }
}
