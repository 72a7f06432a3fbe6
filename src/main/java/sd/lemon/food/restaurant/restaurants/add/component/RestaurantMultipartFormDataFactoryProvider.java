/*
 * Provides RestaurantMultipartFormDataFactory, the builder RestaurantApi uses for multipart form
 * requests, by passing an Images object from its upstream provider to the module. Each get asks
 * the Images provider again and builds a new factory.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;

public final class RestaurantMultipartFormDataFactoryProvider implements Provider<RestaurantMultipartFormDataFactory> {
  private final AddRestaurantModule module;

  /**
   * Source of the Images helper that the form-data factory is built around; ImagesFactory is one
   * Provider of this type.
   */
  private final Provider<Images> imagesProvider;

  public RestaurantMultipartFormDataFactoryProvider(AddRestaurantModule module,
      Provider<Images> imagesProvider) {
    this.module = module;
    this.imagesProvider = imagesProvider;
  }

  @Override
  public RestaurantMultipartFormDataFactory get() {
    return provideRestaurantMultipartFormDataFactory(module, imagesProvider.get());
  }

  public static RestaurantMultipartFormDataFactoryProvider create(AddRestaurantModule module,
      Provider<Images> imagesProvider) {
    return new RestaurantMultipartFormDataFactoryProvider(module, imagesProvider);
  }

  public static RestaurantMultipartFormDataFactory provideRestaurantMultipartFormDataFactory(
      AddRestaurantModule instance, Images images) {
    return Preconditions.checkNotNull(instance.provideRestaurantMultipartFormDataFactory(images), "Cannot return null from a non-@Nullable @Provides method");
  }
}
