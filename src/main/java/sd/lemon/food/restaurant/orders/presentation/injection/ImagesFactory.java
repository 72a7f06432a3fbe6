package sd.lemon.food.restaurant.orders.presentation.injection;

import android.content.Context;

import sd.lemon.food.restaurant.data.commons.Images;

/**
 * Builds Images through OrderModule, reading the Context provider only when get() runs.
 */
public final class ImagesFactory implements f.a.a {
  private final OrderModule module;

  private final f.a.a<Context> contextProvider;

  public ImagesFactory(OrderModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    return proxyProvideImages(module, contextProvider.get());
  }

  public static ImagesFactory create(OrderModule module, f.a.a<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }

  /**
   * Direct module call followed by the non-null check, usable without any provider.
   */
  public static Images proxyProvideImages(OrderModule instance, Context context) {
    Images images = instance.provideImages(context);
    e.b.b.c(images, "Cannot return null from a non-@Nullable @Provides method");
    return images;
  }
}
