/*
 * Supplies the CancelReasonsView held by CancelReasonsModule, which is the fragment given to the
 * module's constructor, and refuses to return null.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsView;

public final class CancelReasonsViewFactory implements Provider<CancelReasonsView> {
  private final CancelReasonsModule module;

  public CancelReasonsViewFactory(CancelReasonsModule module) {
    this.module = module;
  }

  @Override
  public CancelReasonsView get() {
    return provideCancelReasonsView(module);
  }

  public static CancelReasonsViewFactory create(CancelReasonsModule module) {
    return new CancelReasonsViewFactory(module);
  }

  /**
   * If the module was built with a null fragment, this throws NullPointerException at the first
   * lookup rather than when the module is constructed.
   */
  public static CancelReasonsView provideCancelReasonsView(CancelReasonsModule instance) {
    return Preconditions.checkNotNull(instance.provideCancelReasonsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
