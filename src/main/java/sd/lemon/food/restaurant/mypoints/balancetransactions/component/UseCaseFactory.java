package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase;

/**
 * Builds the use case through BalanceTransactionsModule.provideUseCase.
 */
public final class UseCaseFactory implements f.a.a<GetBalanceTransactionsListUseCase> {
  private final BalanceTransactionsModule module;

  private final f.a.a<BalanceRepository> repositoryProvider;

  public UseCaseFactory(BalanceTransactionsModule module, f.a.a<BalanceRepository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBalanceTransactionsListUseCase get() {  
    // The repository is fetched from its provider on every call, and provideUseCase constructs a
    // new use case each time.
    return proxyProvideUseCase(module, repositoryProvider.get());
  }

  public static UseCaseFactory create(BalanceTransactionsModule module, f.a.a<BalanceRepository> repositoryProvider) {  
    return new UseCaseFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link BalanceTransactionsModule#provideUseCase(BalanceRepository)}.
   */
  public static GetBalanceTransactionsListUseCase proxyProvideUseCase(BalanceTransactionsModule instance, BalanceRepository repository) {  
    GetBalanceTransactionsListUseCase useCase = instance.provideUseCase(repository);
    e.b.b.c(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }
}
