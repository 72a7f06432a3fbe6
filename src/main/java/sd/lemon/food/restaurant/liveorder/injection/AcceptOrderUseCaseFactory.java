/*
 * Supplies an AcceptOrderUseCase by passing the repository from its provider to the module's
 * provideAcceptOrderUseCase, and rejects a null result.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class AcceptOrderUseCaseFactory implements Provider<AcceptOrderUseCase> {
  private final LiveOrderModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public AcceptOrderUseCaseFactory(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptOrderUseCase get() {
    // Asks the repository provider on every call. Any reuse of instances comes from the
    // DoubleCheck wrapper the component places around this factory.
    return proxyProvideAcceptOrderUseCase(module, repositoryProvider.get());
  }

  public static AcceptOrderUseCaseFactory create(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    return new AcceptOrderUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module method returns null;
   * otherwise it returns that use case unchanged.
   */
  public static AcceptOrderUseCase proxyProvideAcceptOrderUseCase(
      LiveOrderModule instance, OrderRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideAcceptOrderUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
