/*
 * Supplies a SetItemHiddenUseCase by fetching a repository from its provider and passing it to the
 * module's hide use case method. Creation waits for get. The static provideSetItemHiddenUseCase
 * holds the module call and the null check.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase;

public final class SetItemHiddenUseCaseFactory implements Provider<SetItemHiddenUseCase> {
  private final CategoryItemsModule module;

  private final Provider<ItemsRepository> repositoryProvider;

  public SetItemHiddenUseCaseFactory(CategoryItemsModule module,
      Provider<ItemsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetItemHiddenUseCase get() {
    // The repository is requested on each get. Under DaggerCategoryItemsComponent it is the same
    // memoised ItemApi that the show, fetch and delete use cases hold.
    return provideSetItemHiddenUseCase(module, repositoryProvider.get());
  }

  public static SetItemHiddenUseCaseFactory create(CategoryItemsModule module,
      Provider<ItemsRepository> repositoryProvider) {
    return new SetItemHiddenUseCaseFactory(module, repositoryProvider);
  }

  public static SetItemHiddenUseCase provideSetItemHiddenUseCase(CategoryItemsModule instance,
      ItemsRepository itemsRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSetItemHiddenUseCase(itemsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
