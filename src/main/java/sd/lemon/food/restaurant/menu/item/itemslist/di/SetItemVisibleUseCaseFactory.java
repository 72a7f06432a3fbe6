/*
 * Supplies a SetItemVisibleUseCase by fetching a repository from its provider and passing it to
 * the module's show use case method. Creation waits for get. The static
 * provideSetItemVisibleUseCase holds the module call and the null check.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase;

public final class SetItemVisibleUseCaseFactory implements Provider<SetItemVisibleUseCase> {
  private final CategoryItemsModule module;

  private final Provider<ItemsRepository> repositoryProvider;

  public SetItemVisibleUseCaseFactory(CategoryItemsModule module,
      Provider<ItemsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetItemVisibleUseCase get() {
    // The repository is requested on each get. Under DaggerCategoryItemsComponent it is the same
    // memoised ItemApi that the hide, fetch and delete use cases hold.
    return provideSetItemVisibleUseCase(module, repositoryProvider.get());
  }

  public static SetItemVisibleUseCaseFactory create(CategoryItemsModule module,
      Provider<ItemsRepository> repositoryProvider) {
    return new SetItemVisibleUseCaseFactory(module, repositoryProvider);
  }

  public static SetItemVisibleUseCase provideSetItemVisibleUseCase(CategoryItemsModule instance,
      ItemsRepository itemsRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSetItemVisibleUseCase(itemsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
