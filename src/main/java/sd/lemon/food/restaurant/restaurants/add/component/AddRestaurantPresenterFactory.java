/*
 * Supplies AddRestaurantPresenter instances by pulling one value from each of six upstream
 * providers and passing them to AddRestaurantModule.provideAddRestaurantPresenter. Every get call
 * asks all six providers again and calls the module again, so whether objects are shared depends
 * on those providers. The static create method keeps a reusable provider. The static provide
 * method builds a presenter directly from arguments that are already at hand. The null check makes
 * a null from the module fail at once.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.category.GetCategoriesUseCase;
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantUseCase;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantPresenter;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantView;

public final class AddRestaurantPresenterFactory implements Provider<AddRestaurantPresenter> {
  /**
   * Module whose provide method does the construction; this class only gathers arguments.
   */
  private final AddRestaurantModule module;

  private final Provider<UpdateRestaurantUseCase> updateUseCaseProvider;

  private final Provider<GetCategoriesUseCase> categoryUseCaseProvider;

  private final Provider<AddRestaurantView> viewProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Feeds the last presenter argument, the get-restaurant use case.
   */
  private final Provider<GetRestaurantUseCase> getUseCaseProvider;

  public AddRestaurantPresenterFactory(AddRestaurantModule module,
      Provider<UpdateRestaurantUseCase> updateUseCaseProvider,
      Provider<GetCategoriesUseCase> categoryUseCaseProvider,
      Provider<AddRestaurantView> viewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Session> sessionProvider,
      Provider<GetRestaurantUseCase> getUseCaseProvider) {
    this.module = module;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.getUseCaseProvider = getUseCaseProvider;
  }

  @Override
  public AddRestaurantPresenter get() {
    // Providers are asked in the module method's parameter order, so an upstream provider that
    // throws stops the remaining ones from being asked.
    return provideAddRestaurantPresenter(module, updateUseCaseProvider.get(), categoryUseCaseProvider.get(), viewProvider.get(), errorHandlerProvider.get(), sessionProvider.get(), getUseCaseProvider.get());
  }

  public static AddRestaurantPresenterFactory create(AddRestaurantModule module,
      Provider<UpdateRestaurantUseCase> updateUseCaseProvider,
      Provider<GetCategoriesUseCase> categoryUseCaseProvider,
      Provider<AddRestaurantView> viewProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Session> sessionProvider,
      Provider<GetRestaurantUseCase> getUseCaseProvider) {
    return new AddRestaurantPresenterFactory(module, updateUseCaseProvider, categoryUseCaseProvider, viewProvider, errorHandlerProvider, sessionProvider, getUseCaseProvider);
  }

  public static AddRestaurantPresenter provideAddRestaurantPresenter(AddRestaurantModule instance,
      UpdateRestaurantUseCase updateUseCase, GetCategoriesUseCase categoryUseCase,
      AddRestaurantView view, ErrorHandler errorHandler, Session session,
      GetRestaurantUseCase getRestaurantUseCase) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module returns null, and otherwise passes the presenter through.
    return Preconditions.checkNotNull(instance.provideAddRestaurantPresenter(updateUseCase, categoryUseCase, view, errorHandler, session, getRestaurantUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
