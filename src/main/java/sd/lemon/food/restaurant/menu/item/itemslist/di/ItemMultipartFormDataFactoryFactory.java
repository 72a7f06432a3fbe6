/*
 * Supplies the ItemMultipartFormDataFactory by taking Images from its provider and passing them to
 * the module's matching method. Construction waits for get. The static method keeps the module
 * call and the null check in one place.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;

public final class ItemMultipartFormDataFactoryFactory implements Provider<ItemMultipartFormDataFactory> {
  private final CategoryItemsModule module;

  private final Provider<Images> imagesProvider;

  public ItemMultipartFormDataFactoryFactory(CategoryItemsModule module,
      Provider<Images> imagesProvider) {
    this.module = module;
    this.imagesProvider = imagesProvider;
  }

  @Override
  public ItemMultipartFormDataFactory get() {
    // Each get requests Images again. In DaggerCategoryItemsComponent that provider is memoised,
    // so repeated gets reuse one Images object.
    return provideItemMultipartFormDataFactory(module, imagesProvider.get());
  }

  public static ItemMultipartFormDataFactoryFactory create(CategoryItemsModule module,
      Provider<Images> imagesProvider) {
    return new ItemMultipartFormDataFactoryFactory(module, imagesProvider);
  }

  public static ItemMultipartFormDataFactory provideItemMultipartFormDataFactory(
      CategoryItemsModule instance, Images images) {
    // A null return from the module ends here in a NullPointerException with this message instead
    // of reaching the repository.
    return Preconditions.checkNotNull(instance.provideItemMultipartFormDataFactory(images), "Cannot return null from a non-@Nullable @Provides method");
  }
}
