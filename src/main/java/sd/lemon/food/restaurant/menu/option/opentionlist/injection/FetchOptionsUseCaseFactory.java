/*
 * Supplies a FetchOptionsUseCase made by OptionsModule from an OptionRepository. get obtains the
 * repository from its provider and hands it, with the module, to a static proxy that refuses a
 * null result. Nothing is cached here, so DaggerOptionsComponent wraps the factory in DoubleCheck
 * to get one instance per component.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.option.FetchOptionsUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;

public final class FetchOptionsUseCaseFactory implements Provider {
  private final OptionsModule module;
  private final Provider<OptionRepository> repositoryProvider;

  public FetchOptionsUseCaseFactory(final OptionsModule module, final Provider<OptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchOptionsUseCaseFactory create(final OptionsModule module, final Provider<OptionRepository> repositoryProvider) {
    return new FetchOptionsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so it can run without a factory; a null from provideFetchOptionsUseCase becomes a
   * NullPointerException carrying the message.
   */
  public static FetchOptionsUseCase proxyProvideFetchOptionsUseCase(final OptionsModule module, final OptionRepository repository) {
    FetchOptionsUseCase useCase = module.provideFetchOptionsUseCase(repository);
    return Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FetchOptionsUseCase get() {
    // In DaggerOptionsComponent the repository provider is cached, so this use case and the delete
    // use case share one repository.
    return proxyProvideFetchOptionsUseCase(this.module, this.repositoryProvider.get());
  }
}
