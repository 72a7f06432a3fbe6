/*
 * Supplies GetCancelReasonsUseCase objects by fetching an OrderRepository from its provider and
 * passing it to CancelReasonsModule, rejecting a null result.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.GetCancelReasonsUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class GetCancelReasonsUseCaseFactory implements Provider<GetCancelReasonsUseCase> {
  private final CancelReasonsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public GetCancelReasonsUseCaseFactory(CancelReasonsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched on every call; with the memoized repository provider the component
   * passes, all results share one repository.
   */
  @Override
  public GetCancelReasonsUseCase get() {
    return provideGetCancelReasonsUseCase(module, repositoryProvider.get());
  }

  public static GetCancelReasonsUseCaseFactory create(CancelReasonsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new GetCancelReasonsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so callers holding a repository can skip the provider; throws NullPointerException with
   * the given message when the module returns null.
   */
  public static GetCancelReasonsUseCase provideGetCancelReasonsUseCase(CancelReasonsModule instance,
      OrderRepository repository) {
    return Preconditions.checkNotNull(instance.provideGetCancelReasonsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
