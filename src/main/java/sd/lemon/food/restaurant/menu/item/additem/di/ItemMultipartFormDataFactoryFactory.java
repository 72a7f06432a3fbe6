/*
 * Wraps AddItemModule's multipart form factory method as a Provider. The form factory is built
 * from an Images object taken from the stored Images provider when get is called. The static proxy
 * performs the same construction for an Images object already in hand.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;

public final class ItemMultipartFormDataFactoryFactory implements Provider<ItemMultipartFormDataFactory> {

  private final AddItemModule module;

  private final Provider<Images> imagesProvider;

  public ItemMultipartFormDataFactoryFactory(AddItemModule module, Provider<Images> imagesProvider) {
    this.module = module;
    this.imagesProvider = imagesProvider;
  }

  @Override
  public ItemMultipartFormDataFactory get() {
    // Images is fetched on each call, so whether one instance is shared depends on the provider
    // passed in.
    return proxyProvideItemMultipartFormDataFactory(module, imagesProvider.get());
  }

  public static ItemMultipartFormDataFactoryFactory create(
      AddItemModule module, Provider<Images> imagesProvider) {
    return new ItemMultipartFormDataFactoryFactory(module, imagesProvider);
  }

  /** Proxies {@link AddItemModule#provideItemMultipartFormDataFactory(Images)}. */
  public static ItemMultipartFormDataFactory proxyProvideItemMultipartFormDataFactory(AddItemModule instance, Images images) {
    return Preconditions.checkNotNull(
        instance.provideItemMultipartFormDataFactory(images),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
