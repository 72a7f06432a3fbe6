/*
 * Supplies the screen's view by asking the module for it on each get, with the null check shared
 * through the static provideView.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsView;

public final class CategoryItemsViewFactory implements Provider<CategoryItemsView> {
  private final CategoryItemsModule module;

  public CategoryItemsViewFactory(CategoryItemsModule module) {
    this.module = module;
  }

  @Override
  public CategoryItemsView get() {
    return provideView(module);
  }

  public static CategoryItemsViewFactory create(CategoryItemsModule module) {
    return new CategoryItemsViewFactory(module);
  }

  public static CategoryItemsView provideView(CategoryItemsModule instance) {
    // If the module was created with a null activity, this throws rather than passing a null view
    // to the presenter.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
