/*
 * Exposes AddItemModule's view method as a Provider, so get returns whatever activity the module
 * holds and rejects a null result.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.menu.item.additem.AddItemView;

public final class AddItemViewFactory implements Provider<AddItemView> {

  private final AddItemModule module;

  public AddItemViewFactory(AddItemModule module) {
    this.module = module;
  }

  @Override
  public AddItemView get() {
    return proxyProvideView(module);
  }

  public static AddItemViewFactory create(AddItemModule module) {
    return new AddItemViewFactory(module);
  }

  /**
   * Proxies {@link AddItemModule#provideView()}.
   */
  public static AddItemView proxyProvideView(AddItemModule instance) {
    // A null activity stored in the module surfaces here as a NullPointerException, not when the
    // module is constructed.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
