/*
 * Provider for the use case that resolves the repository on each get and passes it to the module's
 * provideUseCase. The proxy rejects a null result with a NullPointerException carrying the quoted
 * message.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase;

public final class UseCaseFactory implements Provider<GetBalanceTransactionsListUseCase> {
  private final BalanceTransactionsModule module;

  private final Provider<BalanceRepository> repositoryProvider;

  public UseCaseFactory(BalanceTransactionsModule module, Provider<BalanceRepository> repositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBalanceTransactionsListUseCase get() {  
    // Each call builds a new use case around whatever repository the provider returns at that
    // moment.
    return proxyProvideUseCase(module, repositoryProvider.get());
  }

  public static UseCaseFactory create(BalanceTransactionsModule module, Provider<BalanceRepository> repositoryProvider) {  
    return new UseCaseFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link BalanceTransactionsModule#provideUseCase(BalanceRepository)}.
   */
  public static GetBalanceTransactionsListUseCase proxyProvideUseCase(BalanceTransactionsModule instance, BalanceRepository repository) {  
    GetBalanceTransactionsListUseCase useCase = instance.provideUseCase(repository);
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }
}
