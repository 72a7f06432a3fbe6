/*
 * Supplies a CancelOrderUseCase by fetching a repository from repositoryProvider and handing it to
 * the module's provideCancelOrderUseCase. In the component this factory sits inside DoubleCheck,
 * so one use case serves the activity.
 */
package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

public final class CancelOrderUseCaseFactory implements Provider<CancelOrderUseCase> {
  private final OrderDetailsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public CancelOrderUseCaseFactory(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelOrderUseCase get() {
    // Reads the repository fresh on each call; sharing depends on the given provider.
    return provideCancelOrderUseCase(module, repositoryProvider.get());
  }

  public static CancelOrderUseCaseFactory create(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new CancelOrderUseCaseFactory(module, repositoryProvider);
  }

  public static CancelOrderUseCase provideCancelOrderUseCase(OrderDetailsModule instance, OrderRepository repository) {
    // Turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelOrderUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
