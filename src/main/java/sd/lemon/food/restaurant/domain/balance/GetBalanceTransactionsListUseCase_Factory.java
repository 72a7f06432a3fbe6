/*
 * Provider that builds GetBalanceTransactionsListUseCase from a BalanceRepository provider,
 * through the static create and newInstance helpers.
 */
package sd.lemon.food.restaurant.domain.balance;

import javax.inject.Provider;

public final class GetBalanceTransactionsListUseCase_Factory implements Provider<GetBalanceTransactionsListUseCase> {
  private final Provider<BalanceRepository> repositoryProvider;

  public GetBalanceTransactionsListUseCase_Factory(Provider<BalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetBalanceTransactionsListUseCase_Factory create(
      Provider<BalanceRepository> repositoryProvider) {
    return new GetBalanceTransactionsListUseCase_Factory(repositoryProvider);
  }

  public static GetBalanceTransactionsListUseCase newInstance(BalanceRepository repository) {
    return new GetBalanceTransactionsListUseCase(repository);
  }

  @Override
  public GetBalanceTransactionsListUseCase get() {
    // Each get asks the repository provider again and returns a new use case, so instances are
    // never shared between calls.
    return newInstance(repositoryProvider.get());
  }
}
