/*
 * Provider for the screen's view that calls the module's provideView on each get, returning the
 * fragment the module was built with.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsView;

public final class ViewFactory implements Provider<BalanceTransactionsView> {
  private final BalanceTransactionsModule module;

  @Override
  public BalanceTransactionsView get() {  
    // Needs no other providers, since the module already holds the fragment.
    return proxyProvideView(module);
  }

  public ViewFactory(BalanceTransactionsModule module) {  
    this.module = module;
  }

  public static ViewFactory create(BalanceTransactionsModule module) {  
    return new ViewFactory(module);
  }

  /**
   * Proxies {@link BalanceTransactionsModule#provideView()}.
   */
  public static BalanceTransactionsView proxyProvideView(BalanceTransactionsModule instance) {  
    BalanceTransactionsView view = instance.provideView();
    // Fails with a NullPointerException if the module was built with a null fragment.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
