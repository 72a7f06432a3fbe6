/*
 * Wires a MyPointsActivity's view fields to the views with matching ids, and routes the
 * transactions-details button's clicks to the activity. bind looks up each required view, casts it
 * to its field's type and stores it on the target. The button's view is also kept on the returned
 * unbinder so its listener can be detached later. unbind clears every field and that listener, and
 * a second unbind call fails.
 */
package sd.lemon.food.restaurant.mypoints;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.lemon.food.restaurant.R;

public class MyPointsActivity$$ViewBinder<T extends MyPointsActivity> implements ViewBinder<T> {
    protected MyPointsActivityUnbinder<T> createUnbinder(final T target) {
        return new MyPointsActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MyPointsActivityUnbinder<T> unbinder = createUnbinder(target);
        // Each id must be present in source; the quoted field description is what ButterKnife
        // reports if the view is missing or of the wrong type.
        target.rootView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.balanceViewGroup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.balanceViewGroup, "field 'balanceViewGroup'"), R.id.balanceViewGroup, "field 'balanceViewGroup'");
        target.balanceTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.balanceTextView, "field 'balanceTextView'"), R.id.balanceTextView, "field 'balanceTextView'");
        target.progressView = (CircularProgressView) finder.castView((View) finder.findRequiredView(source, R.id.progressView, "field 'progressView'"), R.id.progressView, "field 'progressView'");
        // The button is looked up once and used both for the field and for the click listener, so
        // its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.transactionsDetailsButton, "field 'transactionsDetailsButton' and method 'onTransactionsDetailsClicked'");
        target.transactionsDetailsButton = (Button) finder.castView(view, R.id.transactionsDetailsButton, "field 'transactionsDetailsButton'");
        unbinder.sourceView = view;
        // The debouncing listener filters out rapid repeated clicks before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTransactionsDetailsClicked();
            }
        });
        return unbinder;
    }

    protected static class MyPointsActivityUnbinder<T extends MyPointsActivity> implements Unbinder {
        private T target;
        View sourceView;

        protected MyPointsActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, because target is nulled at the end, so a
            // second call throws here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.rootView = null;
            target.toolbar = null;
            target.balanceViewGroup = null;
            target.balanceTextView = null;
            target.progressView = null;
            sourceView.setOnClickListener(null);
            target.transactionsDetailsButton = null;
        }
    }
}
