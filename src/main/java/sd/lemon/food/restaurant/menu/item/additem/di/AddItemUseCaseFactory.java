/*
 * Turns AddItemModule's add-use-case method into a Provider. get fetches a repository from the
 * stored repository provider and hands it to the module; the static proxy does the same for a
 * repository already in hand.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;

public final class AddItemUseCaseFactory implements Provider<AddItemUseCase> {

  private final AddItemModule module;

  private final Provider<ItemsRepository> repositoryProvider;

  public AddItemUseCaseFactory(
      AddItemModule module, Provider<ItemsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddItemUseCase get() {
    // The repository is resolved on every call, and no result is kept here.
    return proxyProvideAddItemUseCase(module, repositoryProvider.get());
  }

  public static AddItemUseCaseFactory create(AddItemModule module, Provider<ItemsRepository> repositoryProvider) {
    return new AddItemUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link AddItemModule#provideAddItemUseCase(ItemsRepository)}.
   */
  public static AddItemUseCase proxyProvideAddItemUseCase(AddItemModule instance, ItemsRepository repository) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAddItemUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
