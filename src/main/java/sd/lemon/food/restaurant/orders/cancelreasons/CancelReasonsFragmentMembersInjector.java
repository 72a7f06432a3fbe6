/*
 * Assigns a CancelReasonsPresenter to the fragment's package-visible presenter field. The value
 * comes from the Provider on each injectMembers call, or the caller passes it directly to the
 * static injectPresenter.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelReasonsFragmentMembersInjector
    implements MembersInjector<CancelReasonsFragment> {
  private final Provider<CancelReasonsPresenter> presenterProvider;

  public CancelReasonsFragmentMembersInjector(Provider<CancelReasonsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CancelReasonsFragment instance) {
    // A new get is made on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CancelReasonsFragment instance, CancelReasonsPresenter presenter) {
    instance.presenter = presenter;
  }
}
