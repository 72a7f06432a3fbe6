/*
 * Builds a DeleteValueUseCase by pulling a ValueRepository from the given provider and handing it
 * to ValuesModule.provideDeleteValueUseCase. get asks the repository provider again on each call,
 * so sharing one repository depends on that provider being memoized, as the component's is.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;

public final class DeleteValueUseCaseFactory implements Provider {
  private final ValuesModule module;

  private final Provider<ValueRepository> valueRepositoryProvider;

  public DeleteValueUseCaseFactory(ValuesModule module, Provider<ValueRepository> valueRepositoryProvider) {
    this.module = module;
    this.valueRepositoryProvider = valueRepositoryProvider;
  }

  @Override
  public DeleteValueUseCase get() {
    return provideDeleteValueUseCase(module, valueRepositoryProvider.get());
  }

  public static DeleteValueUseCaseFactory create(ValuesModule module,
      Provider<ValueRepository> valueRepositoryProvider) {
    return new DeleteValueUseCaseFactory(module, valueRepositoryProvider);
  }

  /**
   * Static form for callers that already hold a repository; a null from the module throws
   * NullPointerException with the message.
   */
  public static DeleteValueUseCase provideDeleteValueUseCase(ValuesModule instance,
      ValueRepository repository) {
    return Preconditions.checkNotNull(instance.provideDeleteValueUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
