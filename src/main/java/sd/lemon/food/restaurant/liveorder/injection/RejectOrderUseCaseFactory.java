/*
 * Provides the reject-order use case. Each get asks the repository provider for a repository and
 * hands it to the module's provide method; nothing is cached here.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;

public final class RejectOrderUseCaseFactory implements Provider<RejectOrderUseCase> {
  private final LiveOrderModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public RejectOrderUseCaseFactory(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RejectOrderUseCase get() {
    return proxyProvideRejectOrderUseCase(module, repositoryProvider.get());
  }

  public static RejectOrderUseCaseFactory create(
      LiveOrderModule module, Provider<OrderRepository> repositoryProvider) {
    return new RejectOrderUseCaseFactory(module, repositoryProvider);
  }

  public static RejectOrderUseCase proxyProvideRejectOrderUseCase(
      LiveOrderModule instance, OrderRepository repository) {
    // A null use case from the module throws here with the message below rather than being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideRejectOrderUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
