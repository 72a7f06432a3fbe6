/*
 * Provider whose get returns MenuUpdateModule.provideView, the module's activity, and throws
 * NullPointerException if that is null; the component caches it with DoubleCheck.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.menuupdate.MenuUpdateView;

public final class MenuUpdateViewFactory implements Provider<MenuUpdateView> {
  private final MenuUpdateModule module;

  public MenuUpdateViewFactory(MenuUpdateModule module) {
    this.module = module;
  }

  @Override
  public MenuUpdateView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MenuUpdateViewFactory create(MenuUpdateModule module) {
    return new MenuUpdateViewFactory(module);
  }
}
