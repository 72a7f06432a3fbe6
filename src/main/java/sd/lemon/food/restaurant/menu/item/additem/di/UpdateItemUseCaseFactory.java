/*
 * Mirrors the add-use-case factory for updates. get fetches a repository from the stored provider
 * and passes it to AddItemModule, which wraps it in a new UpdateItemUseCase.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase;

public final class UpdateItemUseCaseFactory implements Provider<UpdateItemUseCase> {

  private final AddItemModule module;

  private final Provider<ItemsRepository> repositoryProvider;

  public UpdateItemUseCaseFactory(
      AddItemModule module, Provider<ItemsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateItemUseCase get() {
    // The repository comes from the provider on each call, so sharing it with the add use case
    // depends on that provider caching its result.
    return proxyProvideUpdateItemUseCase(module, repositoryProvider.get());
  }

  public static UpdateItemUseCaseFactory create(
      AddItemModule module, Provider<ItemsRepository> repositoryProvider) {
    return new UpdateItemUseCaseFactory(module, repositoryProvider);
  }

  /** Proxies {@link AddItemModule#provideUpdateItemUseCase(ItemsRepository)}. */
  public static UpdateItemUseCase proxyProvideUpdateItemUseCase(
      AddItemModule instance, ItemsRepository repository) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUpdateItemUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
