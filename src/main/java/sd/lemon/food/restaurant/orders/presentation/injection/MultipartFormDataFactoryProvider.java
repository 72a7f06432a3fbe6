/*
 * Builds the RestaurantMultipartFormDataFactory. get pulls an Images instance from its provider,
 * passes it to OrderModule.provideMultipartFormDataFactory and throws on a null result.
 * OrderActivityComponent wraps this in DoubleCheck and feeds it into RestaurantRepositoryFactory.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;

public final class MultipartFormDataFactoryProvider implements Provider<RestaurantMultipartFormDataFactory> {
  private final OrderModule module;

  private final Provider<Images> imagesProvider;

  public MultipartFormDataFactoryProvider(
          OrderModule module, Provider<Images> imagesProvider) {
    this.module = module;
    this.imagesProvider = imagesProvider;
  }

  @Override
  public RestaurantMultipartFormDataFactory get() {
    // The constructor stores imagesProvider as given and only reads it here, so the provider must
    // already exist when create is called.
    return proxyProvideMultipartFormDataFactory(module, imagesProvider.get());
  }

  public static MultipartFormDataFactoryProvider create(
          OrderModule module, Provider<Images> imagesProvider) {
    return new MultipartFormDataFactoryProvider(module, imagesProvider);
  }

  public static RestaurantMultipartFormDataFactory proxyProvideMultipartFormDataFactory(
          OrderModule instance, Images images) {
    RestaurantMultipartFormDataFactory factory = instance.provideMultipartFormDataFactory(images);
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
