/*
 * Produces an AddOptionUseCase by fetching an OptionRepository from its provider and passing it to
 * the module. A static variant takes the repository directly. A null result from the module raises
 * a NullPointerException with the fixed message.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;

public final class AddOptionUseCaseFactory implements Provider<AddOptionUseCase> {
  private final AddOptionModule module;

  private final Provider<OptionRepository> repositoryProvider;

  public AddOptionUseCaseFactory(
      AddOptionModule module, Provider<OptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddOptionUseCase get() {
    // The repository is requested on every call. Whether calls share one repository depends on the
    // provider passed in, such as the cached one in DaggerAddOptionComponent.
    return Preconditions.checkNotNull(
        module.provideAddOptionUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddOptionUseCaseFactory create(
      AddOptionModule module, Provider<OptionRepository> repositoryProvider) {
    return new AddOptionUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; no provider is consulted.
   */
  public static AddOptionUseCase provideAddOptionUseCase(
      AddOptionModule instance, OptionRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideAddOptionUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
