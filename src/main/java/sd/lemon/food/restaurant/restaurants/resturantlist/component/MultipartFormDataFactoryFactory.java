/*
 * Provider that builds a RestaurantMultipartFormDataFactory through MyRestaurantsModule, taking
 * the Images helper from its provider on each get. The component wraps both this and the Images
 * provider in DoubleCheck, so one helper and one factory are built per component.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;

public final class MultipartFormDataFactoryFactory implements Provider<RestaurantMultipartFormDataFactory> {
  private final MyRestaurantsModule module;

  private final Provider<Images> imagesProvider;

  public MultipartFormDataFactoryFactory(MyRestaurantsModule module,
      Provider<Images> imagesProvider) {
    this.module = module;
    this.imagesProvider = imagesProvider;
  }

  @Override
  public RestaurantMultipartFormDataFactory get() {
    return provideInstance(module, imagesProvider.get());
  }

  /**
   * Rejects a null module result with NullPointerException, so no null reaches the repository.
   */
  public static RestaurantMultipartFormDataFactory provideInstance(MyRestaurantsModule module,
      Images images) {
    RestaurantMultipartFormDataFactory result = module.provideMultipartFormDataFactory(images);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static MultipartFormDataFactoryFactory create(MyRestaurantsModule module,
      Provider<Images> imagesProvider) {
    return new MultipartFormDataFactoryFactory(module, imagesProvider);
  }
}
