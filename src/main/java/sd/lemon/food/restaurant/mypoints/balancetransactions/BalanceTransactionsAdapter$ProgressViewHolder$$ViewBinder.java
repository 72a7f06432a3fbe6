/*
 * Binds the single progress view of the adapter's loading row onto a ProgressViewHolder and
 * returns an unbinder that clears it. bind fails if the row lacks a view with that id or if that
 * view is not a CircularProgressView.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.lemon.food.restaurant.R;

public class BalanceTransactionsAdapter$ProgressViewHolder$$ViewBinder<T extends BalanceTransactionsAdapter.ProgressViewHolder> implements ViewBinder<T> {
    protected ProgressViewHolderUnbinder<T> createUnbinder(final T target) {
        return new ProgressViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ProgressViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // source is the row view given to the holder, so the lookup only finds the spinner inside
        // that row.
        target.progressView = (CircularProgressView) finder.castView((View) finder.findRequiredView(source, R.id.progressView, "field 'progressView'"), R.id.progressView, "field 'progressView'");
        return unbinder;
    }

    protected static class ProgressViewHolderUnbinder<T extends BalanceTransactionsAdapter.ProgressViewHolder> implements Unbinder {
        private T target;

        protected ProgressViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled once unbinding finishes, so calling unbind twice throws here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.progressView = null;
        }
    }
}
