/*
 * Supplies a FetchItemsUseCase by fetching a repository from its provider and passing it to the
 * module's fetch use case method. The static provideFetchItemsUseCase performs the module call and
 * the null check for get.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.domain.menu.item.FetchItemsUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;

public final class FetchItemsUseCaseFactory implements Provider<FetchItemsUseCase> {
  private final CategoryItemsModule module;

  private final Provider<ItemsRepository> repositoryProvider;

  public FetchItemsUseCaseFactory(CategoryItemsModule module,
      Provider<ItemsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchItemsUseCase get() {
    // A new repository is requested on each get; sharing depends entirely on the provider passed
    // in.
    return provideFetchItemsUseCase(module, repositoryProvider.get());
  }

  public static FetchItemsUseCaseFactory create(CategoryItemsModule module,
      Provider<ItemsRepository> repositoryProvider) {
    return new FetchItemsUseCaseFactory(module, repositoryProvider);
  }

  public static FetchItemsUseCase provideFetchItemsUseCase(CategoryItemsModule instance,
      ItemsRepository itemsRepository) {
    // Fails fast with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFetchItemsUseCase(itemsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
