package sd.lemon.food.restaurant.orders.details.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;

/**
 * Produces GetOrderByIdUseCase through OrderDetailsModule. The repository is fetched from its
 * provider on every get(), not at creation.
 */
public final class GetOrderByIdUseCaseFactory implements Provider<GetOrderByIdUseCase> {
  private final OrderDetailsModule module;

  private final Provider<OrderRepository> repositoryProvider;

  public GetOrderByIdUseCaseFactory(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderByIdUseCase get() {
    return provideGetOrderByIdUseCase(module, repositoryProvider.get());
  }

  public static GetOrderByIdUseCaseFactory create(OrderDetailsModule module,
      Provider<OrderRepository> repositoryProvider) {
    return new GetOrderByIdUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static form, usable without a factory instance. The message below marks a null from the module
   * as an error.
   */
  public static GetOrderByIdUseCase provideGetOrderByIdUseCase(OrderDetailsModule instance,
      OrderRepository repository) {
    return Preconditions.checkNotNull(instance.provideGetOrderByIdUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
