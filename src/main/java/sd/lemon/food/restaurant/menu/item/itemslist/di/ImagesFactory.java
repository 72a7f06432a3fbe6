/*
 * Supplies Images by reading a Context from its provider and passing it to the module's
 * provideImages. The static method holds the module call and the null check used by get.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.data.commons.Images;

public final class ImagesFactory implements Provider<Images> {
  private final CategoryItemsModule module;

  private final Provider<Context> contextProvider;

  public ImagesFactory(CategoryItemsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    // Context is fetched only when get runs, so creating this factory does not touch AppComponent.
    return provideImages(module, contextProvider.get());
  }

  public static ImagesFactory create(CategoryItemsModule module,
      Provider<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }

  public static Images provideImages(CategoryItemsModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideImages(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
