/*
 * Binds a ValuesViewHolder's four fields to views in the row by id and returns an Unbinder that
 * nulls them again. A lookup fails if its id is missing, and each found view is cast to its
 * field's declared type.
 */
package sd.lemon.food.restaurant.menu.value.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class ValuesViewHolder$$ViewBinder<T extends ValuesViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'valueName'");
    target.valueName = finder.castView(view, R.id.name, "field 'valueName'");
    // The check box with id name_checkbox goes into the field called name, while the text view
    // with id name goes into valueName.
    view = finder.findRequiredView(source, R.id.name_checkbox, "field 'name'");
    target.name = finder.castView(view, R.id.name_checkbox, "field 'name'");
    view = finder.findRequiredView(source, R.id.more_option, "field 'moreOption'");
    target.moreOption = finder.castView(view, R.id.more_option, "field 'moreOption'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends ValuesViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call nulls target, so a second unbind throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.price = null;
      target.valueName = null;
      target.name = null;
      target.moreOption = null;
    }
  }
}
