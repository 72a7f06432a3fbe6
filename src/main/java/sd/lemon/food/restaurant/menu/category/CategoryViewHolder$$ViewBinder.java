/*
 * Looks up the category name and more-option views by id in the given source. It casts each one
 * and assigns it to the matching field of a CategoryViewHolder. The returned unbinder nulls both
 * fields again and can be used only once.
 */
package sd.lemon.food.restaurant.menu.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class CategoryViewHolder$$ViewBinder<T extends CategoryViewHolder> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string labels the field in any error raised by the lookup or the cast.
    view = finder.findRequiredView(source, R.id.category_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.category_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.more_option, "field 'moreOption'");
    target.moreOption = finder.castView(view, R.id.more_option, "field 'moreOption'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends CategoryViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.categoryName = null;
      target.moreOption = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
