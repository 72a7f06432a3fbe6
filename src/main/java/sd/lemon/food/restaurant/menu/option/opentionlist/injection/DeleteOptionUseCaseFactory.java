/*
 * Supplies a DeleteOptionUseCase that OptionsModule builds from an OptionRepository. get reads the
 * repository from its provider and passes both values to the static proxy, which rejects a null
 * result. The factory stores no result, so reuse comes only from wrapping it in DoubleCheck, as
 * DaggerOptionsComponent does.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;

public final class DeleteOptionUseCaseFactory implements Provider {
  private final OptionsModule module;
  private final Provider<OptionRepository> repositoryProvider;

  public DeleteOptionUseCaseFactory(final OptionsModule module, final Provider<OptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DeleteOptionUseCaseFactory create(final OptionsModule module, final Provider<OptionRepository> repositoryProvider) {
    return new DeleteOptionUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException with the message if the
   * module returns null.
   */
  public static DeleteOptionUseCase proxyProvideDeleteOptionUseCase(final OptionsModule module, final OptionRepository repository) {
    DeleteOptionUseCase useCase = module.provideDeleteOptionUseCase(repository);
    return Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeleteOptionUseCase get() {
    // The repository provider is read on each call, so the caching of the repository depends on
    // the provider passed in.
    return proxyProvideDeleteOptionUseCase(this.module, this.repositoryProvider.get());
  }
}
