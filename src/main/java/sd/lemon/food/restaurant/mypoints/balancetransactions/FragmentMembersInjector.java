package sd.lemon.food.restaurant.mypoints.balancetransactions;

import sd.lemon.food.restaurant.application.Session;

/**
 * Assigns the fragment's injected fields directly, which is why presenter and session are
 * package-private there.
 */
public final class FragmentMembersInjector {

  /**
   * Injects the member 'presenter' of the 'sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment' class
   */
  public static void injectPresenter(BalanceTransactionsFragment receiver, BalanceTransactionsPresenter presenter) {
    receiver.presenter = presenter;
  }

  /**
   * Injects the member 'session' of the 'sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment' class
   */
  public static void injectSession(BalanceTransactionsFragment receiver, Session session) {
    receiver.session = session;
  }
}
