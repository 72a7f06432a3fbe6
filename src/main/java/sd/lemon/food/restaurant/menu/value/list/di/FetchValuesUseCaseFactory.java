/*
 * Builds a FetchValuesUseCase from the module and a ValueRepository provider. get resolves the
 * repository lazily, at call time rather than at construction, so the factory can be created
 * before the repository exists.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.value.FetchValuesUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;

public final class FetchValuesUseCaseFactory implements Provider {
  private final ValuesModule module;

  private final Provider<ValueRepository> valueRepositoryProvider;

  public FetchValuesUseCaseFactory(ValuesModule module, Provider<ValueRepository> valueRepositoryProvider) {
    this.module = module;
    this.valueRepositoryProvider = valueRepositoryProvider;
  }

  @Override
  public FetchValuesUseCase get() {
    return provideFetchValuesUseCase(module, valueRepositoryProvider.get());
  }

  public static FetchValuesUseCaseFactory create(ValuesModule module,
      Provider<ValueRepository> valueRepositoryProvider) {
    return new FetchValuesUseCaseFactory(module, valueRepositoryProvider);
  }

  /**
   * Delegates to the module and turns a null result into an immediate NullPointerException rather
   * than a failure later in the presenter.
   */
  public static FetchValuesUseCase provideFetchValuesUseCase(ValuesModule instance,
      ValueRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchValuesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
