/*
 * Exposes the module's activity as the ValuesView, with a null check on what the module returns.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.menu.value.list.ValuesView;

public final class ValuesViewFactory implements Provider {
  private final ValuesModule module;

  public ValuesViewFactory(ValuesModule module) {
    this.module = module;
  }

  @Override
  public ValuesView get() {
    return provideValuesView(module);
  }

  public static ValuesViewFactory create(ValuesModule module) {
    return new ValuesViewFactory(module);
  }

  /**
   * Throws NullPointerException with the message if the module was built with a null activity.
   */
  public static ValuesView provideValuesView(ValuesModule instance) {
    return Preconditions.checkNotNull(instance.provideValuesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
