/*
 * Supplies the items repository by reading three providers, the Retrofit service, the error body
 * converter and the multipart form factory, and passing their values to the module's
 * provideItemsRepository. Nothing is built until get runs. The static provideItemsRepository
 * performs the module call and the null check, so get and any direct caller share one path. In
 * DaggerCategoryItemsComponent this factory sits behind a memoising wrapper, so the three
 * providers are read once and the resulting repository is shared by all four item use cases.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import okhttp3.ResponseBody;

import javax.inject.Provider;

import retrofit2.Converter;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;

public final class ItemsRepositoryFactory implements Provider<ItemsRepository> {
  private final CategoryItemsModule module;

  private final Provider<ItemRetrofitService> itemRetrofitServiceProvider;

  /**
   * Turns a ResponseBody into an ApiErrorResponse; it is passed to the module as the errorParser
   * argument.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private final Provider<ItemMultipartFormDataFactory> itemMultipartFormDataFactoryProvider;

  public ItemsRepositoryFactory(CategoryItemsModule module,
      Provider<ItemRetrofitService> itemRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<ItemMultipartFormDataFactory> itemMultipartFormDataFactoryProvider) {
    this.module = module;
    this.itemRetrofitServiceProvider = itemRetrofitServiceProvider;
    this.converterProvider = converterProvider;
    this.itemMultipartFormDataFactoryProvider = itemMultipartFormDataFactoryProvider;
  }

  @Override
  public ItemsRepository get() {
    // The three providers are queried in argument order, so the Retrofit service is requested
    // before the converter and the form factory; a failure in an earlier one stops the later ones
    // from running.
    return provideItemsRepository(module, itemRetrofitServiceProvider.get(), converterProvider.get(), itemMultipartFormDataFactoryProvider.get());
  }

  public static ItemsRepositoryFactory create(CategoryItemsModule module,
      Provider<ItemRetrofitService> itemRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider,
      Provider<ItemMultipartFormDataFactory> itemMultipartFormDataFactoryProvider) {
    return new ItemsRepositoryFactory(module, itemRetrofitServiceProvider, converterProvider, itemMultipartFormDataFactoryProvider);
  }

  /**
   * Takes arguments in the same order as the module method and passes them through unchanged.
   */
  public static ItemsRepository provideItemsRepository(CategoryItemsModule instance,
      ItemRetrofitService itemRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorParser,
      ItemMultipartFormDataFactory itemMultipartFormDataFactory) {
    // Throws NullPointerException with this message if the module returns null, so a null
    // repository never reaches the use case factories.
    return Preconditions.checkNotNull(instance.provideItemsRepository(itemRetrofitService, errorParser, itemMultipartFormDataFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
