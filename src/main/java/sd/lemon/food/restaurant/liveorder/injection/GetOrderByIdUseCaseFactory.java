/*
 * Supplies a GetOrderByIdUseCase by handing the repository from its provider to the module's
 * provideGetOrderByIdUseCase, and refuses a null result.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class GetOrderByIdUseCaseFactory implements Provider<GetOrderByIdUseCase> {
  private final LiveOrderModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public GetOrderByIdUseCaseFactory(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderByIdUseCase get() {
    // Pulls a repository on each call. Whether it is the same instance depends on the provider
    // passed in, which the component wraps in DoubleCheck.
    return proxyProvideGetOrderByIdUseCase(module, repositoryProvider.get());
  }

  /**
   * Only stores the arguments; nothing is resolved until get() runs.
   */
  public static GetOrderByIdUseCaseFactory create(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    return new GetOrderByIdUseCaseFactory(module, repositoryProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message instead of
   * passing null on.
   */
  public static GetOrderByIdUseCase proxyProvideGetOrderByIdUseCase(
      LiveOrderModule instance, OrderRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetOrderByIdUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
