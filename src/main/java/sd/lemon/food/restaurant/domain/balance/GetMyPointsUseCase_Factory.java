/*
 * Provider that creates GetMyPointsUseCase instances, resolving the BalanceRepository from its own
 * provider each time.
 */
package sd.lemon.food.restaurant.domain.balance;

import javax.inject.Provider;

public final class GetMyPointsUseCase_Factory implements Provider<GetMyPointsUseCase> {
  private final Provider<BalanceRepository> repositoryProvider;

  public GetMyPointsUseCase_Factory(Provider<BalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetMyPointsUseCase_Factory create(Provider<BalanceRepository> repositoryProvider) {
    return new GetMyPointsUseCase_Factory(repositoryProvider);
  }

  public static GetMyPointsUseCase newInstance(BalanceRepository repository) {
    return new GetMyPointsUseCase(repository);
  }

  @Override
  public GetMyPointsUseCase get() {
    // A fresh use case is built per get call around whichever repository the provider returns
    // then.
    return newInstance(repositoryProvider.get());
  }
}
