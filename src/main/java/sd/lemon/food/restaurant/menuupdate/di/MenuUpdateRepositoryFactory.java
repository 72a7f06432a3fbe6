/*
 * Provider that makes the MenuUpdateRepository by calling
 * MenuUpdateModule.provideMenuUpdateRepository with a request service and an error-body converter.
 * Both inputs are fetched from their providers at each get, so nothing is built until asked.
 * DaggerMenuUpdateComponent wraps this provider in DoubleCheck to keep one repository.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.updaterequest.MenuUpdateRequestService;
import sd.lemon.food.restaurant.domain.menu.menuupdate.MenuUpdateRepository;

public final class MenuUpdateRepositoryFactory implements Provider<MenuUpdateRepository> {
  private final MenuUpdateModule module;

  private final Provider<MenuUpdateRequestService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public MenuUpdateRepositoryFactory(MenuUpdateModule module, Provider<MenuUpdateRequestService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public MenuUpdateRepository get() {
    // The service is requested before the converter; a null repository throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideMenuUpdateRepository(serviceProvider.get(), converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MenuUpdateRepositoryFactory create(MenuUpdateModule module, Provider<MenuUpdateRequestService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new MenuUpdateRepositoryFactory(module, serviceProvider, converterProvider);
  }
}
