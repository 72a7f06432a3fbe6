/*
 * Supplies an ItemsPresenter on demand by taking one value from each of six dependency providers
 * and passing them, with the module, to the module's presenter method. The constructor only stores
 * the providers, so nothing is built until get runs. The static provideCategoryItemsPresenter
 * holds the module call and the null check, and get delegates to it.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.FetchItemsUseCase;
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase;
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsView;
import sd.lemon.food.restaurant.menu.item.itemslist.ItemsPresenter;

public final class CategoryItemsPresenterFactory implements Provider<ItemsPresenter> {
  private final CategoryItemsModule module;

  private final Provider<FetchItemsUseCase> fetchItemsUseCaseProvider;

  private final Provider<CategoryItemsView> categoryItemsViewProvider;

  private final Provider<DeleteItemUseCase> deleteItemUseCaseProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SetItemVisibleUseCase> setItemVisibleUseCaseProvider;

  private final Provider<SetItemHiddenUseCase> setItemHiddenUseCaseProvider;

  public CategoryItemsPresenterFactory(CategoryItemsModule module,
      Provider<FetchItemsUseCase> fetchItemsUseCaseProvider,
      Provider<CategoryItemsView> categoryItemsViewProvider,
      Provider<DeleteItemUseCase> deleteItemUseCaseProvider, Provider<Session> sessionProvider,
      Provider<SetItemVisibleUseCase> setItemVisibleUseCaseProvider,
      Provider<SetItemHiddenUseCase> setItemHiddenUseCaseProvider) {
    this.module = module;
    this.fetchItemsUseCaseProvider = fetchItemsUseCaseProvider;
    this.categoryItemsViewProvider = categoryItemsViewProvider;
    this.deleteItemUseCaseProvider = deleteItemUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.setItemVisibleUseCaseProvider = setItemVisibleUseCaseProvider;
    this.setItemHiddenUseCaseProvider = setItemHiddenUseCaseProvider;
  }

  @Override
  public ItemsPresenter get() {
    // Every get queries all six providers again. Whether that yields fresh or shared objects
    // depends on the providers supplied, which in DaggerCategoryItemsComponent cache their first
    // result for every dependency except the session.
    return provideCategoryItemsPresenter(module, fetchItemsUseCaseProvider.get(), categoryItemsViewProvider.get(), deleteItemUseCaseProvider.get(), sessionProvider.get(), setItemVisibleUseCaseProvider.get(), setItemHiddenUseCaseProvider.get());
  }

  /**
   * Same as the constructor; it lets the component build the factory in one expression.
   */
  public static CategoryItemsPresenterFactory create(CategoryItemsModule module,
      Provider<FetchItemsUseCase> fetchItemsUseCaseProvider,
      Provider<CategoryItemsView> categoryItemsViewProvider,
      Provider<DeleteItemUseCase> deleteItemUseCaseProvider, Provider<Session> sessionProvider,
      Provider<SetItemVisibleUseCase> setItemVisibleUseCaseProvider,
      Provider<SetItemHiddenUseCase> setItemHiddenUseCaseProvider) {
    return new CategoryItemsPresenterFactory(module, fetchItemsUseCaseProvider, categoryItemsViewProvider, deleteItemUseCaseProvider, sessionProvider, setItemVisibleUseCaseProvider, setItemHiddenUseCaseProvider);
  }

  /**
   * Arguments follow the module method's order, with the view before the delete use case and the
   * session before the two visibility use cases, and are passed on unchanged.
   */
  public static ItemsPresenter provideCategoryItemsPresenter(CategoryItemsModule instance,
      FetchItemsUseCase fetchItemsUseCase, CategoryItemsView view,
      DeleteItemUseCase deleteItemUseCase, Session session,
      SetItemVisibleUseCase setItemVisibleUseCase, SetItemHiddenUseCase setItemHiddenUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a null presenter never reaches injection.
    return Preconditions.checkNotNull(instance.provideCategoryItemsPresenter(fetchItemsUseCase, view, deleteItemUseCase, session, setItemVisibleUseCase, setItemHiddenUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
