/*
 * Supplies an UpdateValueUseCase: get() fetches a ValueRepository from its provider and passes it
 * to the module via proxyProvideUpdateUseCase, which rejects a null result.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;

public final class UpdateUseCaseFactory implements Provider<UpdateValueUseCase> {
  private final AddValueModule module;

  private final Provider<ValueRepository> repositoryProvider;

  public UpdateUseCaseFactory(
      AddValueModule module, Provider<ValueRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateValueUseCase get() {
    // In DaggerAddValueComponent this is the same cached repository provider the add use case
    // uses, so both use cases work on one repository.
    return proxyProvideUpdateUseCase(module, repositoryProvider.get());
  }

  public static UpdateUseCaseFactory create(
      AddValueModule module, Provider<ValueRepository> repositoryProvider) {
    return new UpdateUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateValueUseCase proxyProvideUpdateUseCase(
      AddValueModule instance, ValueRepository repository) {
    // Throws NullPointerException with this message on a null module result.
    return Preconditions.checkNotNull(
        instance.provideUpdateValueUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
