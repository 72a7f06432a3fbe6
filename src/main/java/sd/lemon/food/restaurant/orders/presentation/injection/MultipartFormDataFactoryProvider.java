package sd.lemon.food.restaurant.orders.presentation.injection;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;

/**
 * Despite the Provider name, this is a factory like the others. It builds
 * RestaurantMultipartFormDataFactory from Images on each get().
 */
public final class MultipartFormDataFactoryProvider implements f.a.a {
  private final OrderModule module;

  private final f.a.a<Images> imagesProvider;

  public MultipartFormDataFactoryProvider(
          OrderModule module, f.a.a<Images> imagesProvider) {
    this.module = module;
    this.imagesProvider = imagesProvider;
  }

  @Override
  public RestaurantMultipartFormDataFactory get() {
    return proxyProvideMultipartFormDataFactory(module, imagesProvider.get());
  }

  public static MultipartFormDataFactoryProvider create(
          OrderModule module, f.a.a<Images> imagesProvider) {
    return new MultipartFormDataFactoryProvider(module, imagesProvider);
  }

  /**
   * Direct module call. The returned factory must be non-null, per the check's message.
   */
  public static RestaurantMultipartFormDataFactory proxyProvideMultipartFormDataFactory(
          OrderModule instance, Images images) {
    RestaurantMultipartFormDataFactory factory = instance.provideMultipartFormDataFactory(images);
    e.b.b.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
