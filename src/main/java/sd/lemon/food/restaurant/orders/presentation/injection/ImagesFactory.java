/*
 * Supplies the Images helper. It reads an Android Context from its provider, passes it to
 * OrderModule.provideImages and refuses a null result. OrderActivityComponent caches it through
 * DoubleCheck, so one Images instance serves the whole component.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import sd.lemon.food.restaurant.data.commons.Images;

public final class ImagesFactory implements Provider<Images> {
  private final OrderModule module;

  private final Provider<Context> contextProvider;

  public ImagesFactory(OrderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    // In OrderActivityComponent the context is the application context from AppComponent, read
    // again on each get.
    return proxyProvideImages(module, contextProvider.get());
  }

  public static ImagesFactory create(OrderModule module, Provider<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }

  public static Images proxyProvideImages(OrderModule instance, Context context) {
    Images images = instance.provideImages(context);
    Preconditions.checkNotNull(images, "Cannot return null from a non-@Nullable @Provides method");
    return images;
  }
}
