/*
 * Provider that asks its repository provider for a MenuUpdateRepository on each get and hands it
 * to MenuUpdateModule to build a SubmitUpdateRequestUseCase. A null from the module throws with
 * the message, and DaggerMenuUpdateComponent caches the result.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.menuupdate.MenuUpdateRepository;
import sd.lemon.food.restaurant.domain.menu.menuupdate.SubmitUpdateRequestUseCase;

public final class SubmitUpdateRequestUseCaseFactory implements Provider<SubmitUpdateRequestUseCase> {
  private final MenuUpdateModule module;

  private final Provider<MenuUpdateRepository> repositoryProvider;

  public SubmitUpdateRequestUseCaseFactory(MenuUpdateModule module, Provider<MenuUpdateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitUpdateRequestUseCase get() {
    // The repository is obtained first, so building the use case may first build the service and
    // repository below it.
    return Preconditions.checkNotNull(module.provideSubmitUpdateRequestUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubmitUpdateRequestUseCaseFactory create(MenuUpdateModule module, Provider<MenuUpdateRepository> repositoryProvider) {
    return new SubmitUpdateRequestUseCaseFactory(module, repositoryProvider);
  }
}
