package sd.lemon.food.restaurant.mypoints.component;

import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;

/**
 * Produces GetMyPointsUseCase from the module, given a BalanceRepository provider.
 */
@SuppressWarnings("unchecked")
public final class MyPointsUseCaseFactory implements f.a.a {
  private final MyPointsModule module;

  private final f.a.a<BalanceRepository> repositoryProvider;

  public MyPointsUseCaseFactory(MyPointsModule module, f.a.a<BalanceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MyPointsUseCaseFactory create(MyPointsModule module, f.a.a<BalanceRepository> repositoryProvider) {
    return new MyPointsUseCaseFactory(module, repositoryProvider);
  }

  public static GetMyPointsUseCase provideGetMyPointsUseCase(MyPointsModule module, BalanceRepository repository) {
    return
        e.b.b.c(
            module.provideGetMyPointsUseCase(repository),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Pulls a repository on each call; no instance is kept here.
   */
  @Override
  public GetMyPointsUseCase get() {
    return provideGetMyPointsUseCase(module, repositoryProvider.get());
  }

}
