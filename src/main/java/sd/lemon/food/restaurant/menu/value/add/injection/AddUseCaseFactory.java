/*
 * Supplies an AddValueUseCase on demand: get() pulls a ValueRepository from the wrapped provider
 * and hands it, with the module, to proxyProvideAddUseCase, which calls the module and rejects a
 * null result.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;

public final class AddUseCaseFactory implements Provider<AddValueUseCase> {
  private final AddValueModule module;

  private final Provider<ValueRepository> repositoryProvider;

  public AddUseCaseFactory(AddValueModule module, Provider<ValueRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddValueUseCase get() {
    // No caching happens here, so each call asks the module for a new use case unless the caller
    // wraps this factory, as DaggerAddValueComponent does with DoubleCheck.
    return proxyProvideAddUseCase(module, repositoryProvider.get());
  }

  public static AddUseCaseFactory create(
      AddValueModule module, Provider<ValueRepository> repositoryProvider) {
    return new AddUseCaseFactory(module, repositoryProvider);
  }

  public static AddValueUseCase proxyProvideAddUseCase(
      AddValueModule instance, ValueRepository repository) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        instance.provideAddValueUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
