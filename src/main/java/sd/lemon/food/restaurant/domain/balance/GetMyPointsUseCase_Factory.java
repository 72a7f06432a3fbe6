package sd.lemon.food.restaurant.domain.balance;

import f.a.a;

public final class GetMyPointsUseCase_Factory implements a<GetMyPointsUseCase> {
  private final a<BalanceRepository> repositoryProvider;

  public GetMyPointsUseCase_Factory(a<BalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetMyPointsUseCase_Factory create(a<BalanceRepository> repositoryProvider) {
    return new GetMyPointsUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs directly from a repository that is already in hand, without going through the
   * provider.
   */
  public static GetMyPointsUseCase newInstance(BalanceRepository repository) {
    return new GetMyPointsUseCase(repository);
  }

  @Override
  public GetMyPointsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
