/*
 * Provides Images by passing a Context from its upstream provider to the module, which builds a
 * new Images around it on each call. Images is what the module's multipart form-data factory is
 * built from.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.data.commons.Images;

public final class ImagesFactory implements Provider<Images> {
  private final AddRestaurantModule module;

  private final Provider<Context> contextProvider;

  public ImagesFactory(AddRestaurantModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    // Whatever Context the provider returns is used as it is; this class does not choose between
    // application and activity context.
    return provideImages(module, contextProvider.get());
  }

  public static ImagesFactory create(AddRestaurantModule module,
      Provider<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }

  public static Images provideImages(AddRestaurantModule instance, Context applicationContext) {
    return Preconditions.checkNotNull(instance.provideImages(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
