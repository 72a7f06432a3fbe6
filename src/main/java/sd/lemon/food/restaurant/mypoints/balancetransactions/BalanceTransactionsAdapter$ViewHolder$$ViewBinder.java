/*
 * Fills a transaction row's four text fields (id, amount, narration and creation date) from the
 * row's views, and returns an unbinder that nulls them again. Each lookup is required, so a row
 * layout missing one of these ids makes bind fail instead of leaving a field null.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class BalanceTransactionsAdapter$ViewHolder$$ViewBinder<T extends BalanceTransactionsAdapter.ViewHolder> implements ViewBinder<T> {
    protected ViewHolderUnbinder<T> createUnbinder(final T target) {
        return new ViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Lookups run within source, the view passed to the holder, so each holder gets the views
        // of its own row and not of other rows.
        target.idTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.idTextView, "field 'idTextView'"), R.id.idTextView, "field 'idTextView'");
        target.amountTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'"), R.id.amountTextView, "field 'amountTextView'");
        target.narrationTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.narrationTextView, "field 'narrationTextView'"), R.id.narrationTextView, "field 'narrationTextView'");
        target.createdAtTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.createdAtTextView, "field 'createdAtTextView'"), R.id.createdAtTextView, "field 'createdAtTextView'");
        return unbinder;
    }

    protected static class ViewHolderUnbinder<T extends BalanceTransactionsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // After a successful unbind target is null, so a repeated call throws instead of
            // clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbindViews(target);
            this.target = null;
        }

        /**
         * Only fields are cleared, because bind attaches no listeners.
         */
        protected void unbindViews(T target) {
            target.idTextView = null;
            target.amountTextView = null;
            target.narrationTextView = null;
            target.createdAtTextView = null;
        }
    }
}
