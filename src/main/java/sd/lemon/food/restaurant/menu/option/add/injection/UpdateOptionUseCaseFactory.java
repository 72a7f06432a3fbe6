/*
 * Produces an UpdateOptionUseCase by fetching an OptionRepository from its provider and passing it
 * to the module. A static variant takes the repository directly. A null result raises a
 * NullPointerException with the fixed message.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase;

public final class UpdateOptionUseCaseFactory implements Provider<UpdateOptionUseCase> {
  private final AddOptionModule module;

  private final Provider<OptionRepository> repositoryProvider;

  public UpdateOptionUseCaseFactory(
      AddOptionModule module, Provider<OptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateOptionUseCase get() {
    // The repository is requested on each call. In DaggerAddOptionComponent this provider is the
    // same cached one the add use case receives, so both use cases share one repository.
    return Preconditions.checkNotNull(
        module.provideUpdateOptionUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UpdateOptionUseCaseFactory create(
      AddOptionModule module, Provider<OptionRepository> repositoryProvider) {
    return new UpdateOptionUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; no provider is consulted.
   */
  public static UpdateOptionUseCase provideUpdateOptionUseCase(
      AddOptionModule instance, OptionRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideUpdateOptionUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
