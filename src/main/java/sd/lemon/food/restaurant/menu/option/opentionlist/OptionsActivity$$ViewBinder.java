package sd.lemon.food.restaurant.menu.option.opentionlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class OptionsActivity$$ViewBinder<T extends OptionsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.fabAdd = finder.castView(finder.findRequiredView(source, R.id.fab_add, "field 'fabAdd'"), R.id.fab_add, "field 'fabAdd'");
    target.coordinator = finder.castView(finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'");
    target.spinnerVisibility = finder.castView(finder.findRequiredView(source, R.id.spinner_visibility, "field 'spinnerVisibility'"), R.id.spinner_visibility, "field 'spinnerVisibility'");
    return Unbinder.EMPTY;
  }
}
