/*
 * Builds the item repository from three dependencies: the Retrofit item service, a converter from
 * response bodies to ApiErrorResponse, and the multipart form factory. AddItemModule constructs an
 * ItemApi from them. The constructor and create only store providers, get resolves them in that
 * order each time it runs, and the static proxy accepts values that are already resolved.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;

public final class ItemsRepositoryFactory implements Provider<ItemsRepository> {

  private final AddItemModule module;

  private final Provider<ItemRetrofitService> serviceProvider;

  /**
   * Converts a raw response body into an ApiErrorResponse; the repository receives it alongside
   * the service.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final Provider<ItemMultipartFormDataFactory> factoryProvider;

  public ItemsRepositoryFactory(
      AddItemModule module,
      Provider<ItemRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<ItemMultipartFormDataFactory> factoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ItemsRepository get() {
    // Nothing is cached here, so every call builds a separate repository unless the caller wraps
    // this provider.
    return proxyProvideItemsRepository(
        module, serviceProvider.get(), converterProvider.get(), factoryProvider.get());
  }

  public static ItemsRepositoryFactory create(
      AddItemModule module,
      Provider<ItemRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<ItemMultipartFormDataFactory> factoryProvider) {
    return new ItemsRepositoryFactory(module, serviceProvider, converterProvider, factoryProvider);
  }

  /** Proxies {@link AddItemModule#provideItemsRepository(ItemRetrofitService, Converter, ItemMultipartFormDataFactory)}. */
  public static ItemsRepository proxyProvideItemsRepository(
      AddItemModule instance,
      ItemRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter,
      ItemMultipartFormDataFactory factory) {
    // A null repository from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideItemsRepository(service, converter, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
