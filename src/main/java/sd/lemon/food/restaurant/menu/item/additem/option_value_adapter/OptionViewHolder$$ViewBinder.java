/*
 * Fills an OptionViewHolder's view fields from its item view and returns an Unbinder that clears
 * them again. bind looks up each id with findRequiredView, which names the field in its error if
 * the view is absent, then casts the view to the field's type and stores it. HolderUnbinder keeps
 * the target until unbind sets every field to null and drops the reference. Calling unbind a
 * second time on the same unbinder throws IllegalStateException.
 */
package sd.lemon.food.restaurant.menu.item.additem.option_value_adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class OptionViewHolder$$ViewBinder<T extends OptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned once every field has been assigned.
    Unbinder unbinder = this.createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_option_name, "field 'optionName'");
    target.optionName = finder.castView(view, R.id.text_option_name, "field 'optionName'");
    view = finder.findRequiredView(source, R.id.values_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.values_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.arrow_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.arrow_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.min_value, "field 'min'");
    target.min = finder.castView(view, R.id.min_value, "field 'min'");
    view = finder.findRequiredView(source, R.id.max_value, "field 'max'");
    target.max = finder.castView(view, R.id.max_value, "field 'max'");
    view = finder.findRequiredView(source, R.id.recyclerView_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.recyclerView_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.add_values_option, "field 'addValuesOption'");
    target.addValuesOption = finder.castView(view, R.id.add_values_option, "field 'addValuesOption'");
    view = finder.findRequiredView(source, R.id.delete_opion, "field 'deleteOpion'");
    target.deleteOpion = finder.castView(view, R.id.delete_opion, "field 'deleteOpion'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends OptionViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }


    /**
     * Sets to null every field that bind assigned, so the holder keeps no references to views
     * after unbind.
     */
    protected void clearFields(T target) {
      target.optionName = null;
      target.recyclerView = null;
      target.imageView = null;
      target.min = null;
      target.max = null;
      target.layout = null;
      target.addValuesOption = null;
      target.deleteOpion = null;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
