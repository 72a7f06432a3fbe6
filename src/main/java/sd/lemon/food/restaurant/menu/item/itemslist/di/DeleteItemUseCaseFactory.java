/*
 * Supplies a DeleteItemUseCase by fetching a repository from its provider and handing it to the
 * module's delete use case method. Nothing is created until get is called. The static
 * provideDeleteItemUseCase holds the module call and the null check.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;

public final class DeleteItemUseCaseFactory implements Provider<DeleteItemUseCase> {
  private final CategoryItemsModule module;

  private final Provider<ItemsRepository> itemsRepositoryProvider;

  public DeleteItemUseCaseFactory(CategoryItemsModule module,
      Provider<ItemsRepository> itemsRepositoryProvider) {
    this.module = module;
    this.itemsRepositoryProvider = itemsRepositoryProvider;
  }

  @Override
  public DeleteItemUseCase get() {
    // The repository provider is read on every get. With the memoised provider from
    // DaggerCategoryItemsComponent, this is the same ItemApi the other use cases receive.
    return provideDeleteItemUseCase(module, itemsRepositoryProvider.get());
  }

  public static DeleteItemUseCaseFactory create(CategoryItemsModule module,
      Provider<ItemsRepository> itemsRepositoryProvider) {
    return new DeleteItemUseCaseFactory(module, itemsRepositoryProvider);
  }

  public static DeleteItemUseCase provideDeleteItemUseCase(CategoryItemsModule instance,
      ItemsRepository itemsRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeleteItemUseCase(itemsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
