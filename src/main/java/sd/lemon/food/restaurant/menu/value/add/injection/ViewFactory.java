/*
 * Supplies the AddValueView by asking the module for it, which returns the activity the module was
 * built with; proxyProvideView rejects null.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.menu.value.add.AddValueView;

public final class ViewFactory implements Provider<AddValueView> {
  private final AddValueModule module;

  public ViewFactory(AddValueModule module) {
    this.module = module;
  }

  @Override
  public AddValueView get() {
    return proxyProvideView(module);
  }

  public static ViewFactory create(AddValueModule module) {
    return new ViewFactory(module);
  }

  public static AddValueView proxyProvideView(AddValueModule instance) {
    // Fails with NullPointerException if the module was built with a null activity.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
