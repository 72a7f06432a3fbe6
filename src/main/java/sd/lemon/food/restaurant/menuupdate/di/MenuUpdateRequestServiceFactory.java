/*
 * Provider that turns the Retrofit from its provider into a MenuUpdateRequestService via
 * MenuUpdateModule at each get, with no caching of its own; a null result throws.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.menu.updaterequest.MenuUpdateRequestService;

public final class MenuUpdateRequestServiceFactory implements Provider<MenuUpdateRequestService> {
  private final MenuUpdateModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MenuUpdateRequestServiceFactory(MenuUpdateModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuUpdateRequestService get() {
    // The Retrofit is fetched anew on each get, so its provider decides whether the same instance
    // comes back.
    return Preconditions.checkNotNull(module.provideMenuUpdateRequestService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MenuUpdateRequestServiceFactory create(MenuUpdateModule module, Provider<Retrofit> retrofitProvider) {
    return new MenuUpdateRequestServiceFactory(module, retrofitProvider);
  }
}
