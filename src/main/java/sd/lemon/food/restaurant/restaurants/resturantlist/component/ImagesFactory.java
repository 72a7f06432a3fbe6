/*
 * Provider that builds an Images helper through MyRestaurantsModule from a context pulled on each
 * get. The component wraps it in DoubleCheck, so one helper is reused per component.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;

import sd.lemon.food.restaurant.data.commons.Images;

public final class ImagesFactory implements Provider<Images> {
  private final MyRestaurantsModule module;

  private final Provider<Context> contextProvider;

  public ImagesFactory(MyRestaurantsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    return provideInstance(module, contextProvider.get());
  }

  /**
   * A null from provideImages throws NullPointerException instead of being returned.
   */
  public static Images provideInstance(MyRestaurantsModule module, Context context) {
    Images result = module.provideImages(context);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static ImagesFactory create(MyRestaurantsModule module, Provider<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }
}
