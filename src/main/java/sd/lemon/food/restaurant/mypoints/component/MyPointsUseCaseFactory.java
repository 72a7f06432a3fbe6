/*
 * Supplies GetMyPointsUseCase by resolving a BalanceRepository from its provider and passing it to
 * MyPointsModule.provideGetMyPointsUseCase, which builds a new use case on each call. Caching is
 * done outside, by the DoubleCheck wrapper MyPointsComponentImpl places around this factory, so
 * the repository is requested only once per component.
 */
package sd.lemon.food.restaurant.mypoints.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;

@SuppressWarnings("unchecked")
public final class MyPointsUseCaseFactory implements Provider<GetMyPointsUseCase> {
  private final MyPointsModule module;

  private final Provider<BalanceRepository> repositoryProvider;

  public MyPointsUseCaseFactory(MyPointsModule module, Provider<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MyPointsUseCaseFactory create(MyPointsModule module, Provider<BalanceRepository> repositoryProvider) {
    return new MyPointsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null module result is rejected with a NullPointerException, so the presenter never gets a
   * null use case.
   */
  public static GetMyPointsUseCase provideGetMyPointsUseCase(MyPointsModule module, BalanceRepository repository) {
    return
        Preconditions.checkNotNull(
            module.provideGetMyPointsUseCase(repository),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetMyPointsUseCase get() {
    return provideGetMyPointsUseCase(module, repositoryProvider.get());
  }

}
