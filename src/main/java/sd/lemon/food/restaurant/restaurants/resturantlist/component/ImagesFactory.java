package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import android.content.Context;

import sd.lemon.food.restaurant.data.commons.Images;

/**
 * Builds Images through MyRestaurantsModule, reading the context provider on every get.
 */
public final class ImagesFactory implements f.a.a {
  private final MyRestaurantsModule module;

  private final f.a.a<Context> contextProvider;

  public ImagesFactory(MyRestaurantsModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    return provideInstance(module, contextProvider.get());
  }

  /**
   * The module must not return null here, as the message below states.
   */
  public static Images provideInstance(MyRestaurantsModule module, Context context) {
    Images result = module.provideImages(context);
    e.b.b.c(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static ImagesFactory create(MyRestaurantsModule module, f.a.a<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }
}
