/*
 * Provider that builds MyRestaurantsPresenter through MyRestaurantsModule. Each get pulls the
 * listing use case, the session and the availability use case from their providers in that order
 * and hands them to providePresenter. Nothing is cached here, so the component wraps it in
 * DoubleCheck to keep one presenter.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsPresenter;

public final class MyRestaurantsPresenterFactory implements Provider<MyRestaurantsPresenter> {
  private final MyRestaurantsModule module;

  private final Provider<GetMyRestaurantsUseCase> getMyRestaurantsUseCaseProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RestaurantAvailabilityUseCase> restaurantAvailabilityUseCaseProvider;

  public MyRestaurantsPresenterFactory(MyRestaurantsModule module,
      Provider<GetMyRestaurantsUseCase> getMyRestaurantsUseCaseProvider,
      Provider<Session> sessionProvider,
      Provider<RestaurantAvailabilityUseCase> restaurantAvailabilityUseCaseProvider) {
    this.module = module;
    this.getMyRestaurantsUseCaseProvider = getMyRestaurantsUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.restaurantAvailabilityUseCaseProvider = restaurantAvailabilityUseCaseProvider;
  }

  @Override
  public MyRestaurantsPresenter get() {
    // Provider order matches provideInstance's parameters; the three dependencies have distinct
    // types, so a mismatched order would not compile.
    return provideInstance(module, getMyRestaurantsUseCaseProvider.get(), sessionProvider.get(), restaurantAvailabilityUseCaseProvider.get());
  }

  /**
   * Calls providePresenter directly with ready objects; a null result throws NullPointerException
   * with the given message.
   */
  public static MyRestaurantsPresenter provideInstance(MyRestaurantsModule module,
      GetMyRestaurantsUseCase getMyRestaurantsUseCase,
      Session session,
      RestaurantAvailabilityUseCase restaurantAvailabilityUseCase) {
    MyRestaurantsPresenter result = module.providePresenter(getMyRestaurantsUseCase, session, restaurantAvailabilityUseCase);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static factory the component uses to link this provider to its three dependency providers.
   */
  public static MyRestaurantsPresenterFactory create(MyRestaurantsModule module,
      Provider<GetMyRestaurantsUseCase> getMyRestaurantsUseCaseProvider,
      Provider<Session> sessionProvider,
      Provider<RestaurantAvailabilityUseCase> restaurantAvailabilityUseCaseProvider) {
    return new MyRestaurantsPresenterFactory(module, getMyRestaurantsUseCaseProvider, sessionProvider, restaurantAvailabilityUseCaseProvider);
  }
}
