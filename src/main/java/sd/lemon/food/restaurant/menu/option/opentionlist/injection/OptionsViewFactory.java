/*
 * Supplies the OptionsView held by OptionsModule through a static proxy that throws
 * NullPointerException if the module returns null. That happens when the module was constructed
 * with a null activity.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsView;

public final class OptionsViewFactory implements Provider {
  private final OptionsModule module;

  public OptionsViewFactory(final OptionsModule module) {
    this.module = module;
  }

  public static OptionsViewFactory create(final OptionsModule module) {
    return new OptionsViewFactory(module);
  }

  public static OptionsView proxyProvideOptionsView(final OptionsModule module) {
    OptionsView view = module.provideOptionsView();
    return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionsView get() {
    // Reads no other provider, so along with the AppComponent lookups it is one of the leaves of
    // the presenter chain.
    return proxyProvideOptionsView(this.module);
  }
}
