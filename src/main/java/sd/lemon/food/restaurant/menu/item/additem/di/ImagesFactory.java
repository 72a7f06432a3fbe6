/*
 * Adapts AddItemModule's Images method to a Provider: get resolves a Context from the stored
 * provider, passes it to the module and rejects a null result.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.data.commons.Images;

public final class ImagesFactory implements Provider<Images> {

  private final Provider<Context> contextProvider;

  private final AddItemModule module;

  public ImagesFactory(AddItemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Images get() {
    // The context is requested anew on each call, since this class keeps nothing between calls.
    return proxyProvideImages(module, contextProvider.get());
  }

  public static ImagesFactory create(AddItemModule module, Provider<Context> contextProvider) {
    return new ImagesFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AddItemModule#provideImages(Context)}.
   */
  public static Images proxyProvideImages(AddItemModule instance, Context context) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideImages(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
