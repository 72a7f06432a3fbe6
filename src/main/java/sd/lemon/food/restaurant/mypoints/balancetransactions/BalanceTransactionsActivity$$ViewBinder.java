/*
 * Looks up the toolbar and the fragment container in a BalanceTransactionsActivity's layout and
 * stores them on the activity. It returns an unbinder that sets both fields back to null. No click
 * listeners are attached, so the unbinder only holds the target.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class BalanceTransactionsActivity$$ViewBinder<T extends BalanceTransactionsActivity> implements ViewBinder<T> {
    protected BalanceTransactionsActivityUnbinder<T> createUnbinder(final T target) {
        return new BalanceTransactionsActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BalanceTransactionsActivityUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The container is typed as a plain ViewGroup; the activity uses only its id to place the
        // fragment.
        target.balanceTransactionsFragment = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.balanceTransactionsFragment, "field 'balanceTransactionsFragment'"), R.id.balanceTransactionsFragment, "field 'balanceTransactionsFragment'");
        return unbinder;
    }

    protected static class BalanceTransactionsActivityUnbinder<T extends BalanceTransactionsActivity> implements Unbinder {
        private T target;

        protected BalanceTransactionsActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // unbind nulls target after clearing the fields, so a second call reaches this check
            // and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.toolbar = null;
            target.balanceTransactionsFragment = null;
        }
    }
}
