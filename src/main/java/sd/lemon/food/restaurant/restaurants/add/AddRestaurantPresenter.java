/*
 * Drives the add/update restaurant screen. loadData requests the category list and the session
 * restaurant's current data, and updateRestaurant sends edited values. All of these run on the io
 * scheduler and deliver results to the AddRestaurantView on the main thread. Every subscription
 * goes into one CompositeSubscription so unsubscribe can cancel whatever is still running. The
 * session supplies the restaurant id for both the fetch and the update, so it must hold a
 * restaurant before either is called.
 */
package sd.lemon.food.restaurant.restaurants.add;

import java.util.List;

import rx.CompletableSubscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.lemon.food.restaurant.category.GetCategoriesUseCase;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantUseCase;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase;
import sd.lemon.food.restaurant.domain.restaurant.model.Category;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;

public class AddRestaurantPresenter {
  private GetCategoriesUseCase categoriesUseCase;
  private UpdateRestaurantUseCase updateRestaurantUseCase;
  private AddRestaurantView view;
  private ErrorHandler errorHandler;
  private Session session;
  private GetRestaurantUseCase getRestaurantUseCase;
  /**
   * Holds the categories and restaurant subscriptions and each update's subscription.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  public AddRestaurantPresenter(UpdateRestaurantUseCase updateRestaurantUseCase, GetCategoriesUseCase categoriesUseCase, AddRestaurantView view, ErrorHandler errorHandler, Session session, GetRestaurantUseCase getRestaurantUseCase) {
    this.updateRestaurantUseCase = updateRestaurantUseCase;
    this.categoriesUseCase = categoriesUseCase;
    this.view = view;
    this.errorHandler = errorHandler;
    this.session = session;
    this.getRestaurantUseCase = getRestaurantUseCase;
  }

  public void loadData() {
    // The indicator is shown once for both requests but hidden only by the restaurant request's
    // success or error; the categories request never hides it.
    view.toggleLoadingIndicator(true);

    Subscription categoriesSubscription = categoriesUseCase.execute(new GetCategoriesUseCase.Request())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<Category>>() {
          @Override
          public void call(List<Category> categories) {
            view.showCategories(categories);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // A categories failure only reaches the error handler; the screen stays open and the
            // category popup is never set up.
            errorHandler.handle(view, throwable);
          }
        });

    subscriptions.add(categoriesSubscription);

    Subscription restaurantSubscription = getRestaurantUseCase.execute(new GetRestaurantUseCase.Request(session.getRestaurant().getRestaurantId()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Restaurant>() {
          @Override
          public void call(Restaurant restaurant) {
            view.showRestaurant(restaurant);
            view.toggleLoadingIndicator(false);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // showFetchError closes the activity, and the error is still handed to the error
            // handler after that.
            view.showFetchError();
            errorHandler.handle(view, throwable);
            view.toggleLoadingIndicator(false);
          }
        });

    subscriptions.add(restaurantSubscription);
  }

  /**
   * Cancels every running request. Call when the screen is destroyed.
   */
  public void unsubscribe() {
    // clear unsubscribes and removes every held subscription but keeps the composite usable, so
    // later calls can still add new ones.
    subscriptions.clear();
  }

  public void updateRestaurant(int categoryId, String AccountNameAr, String AccountNameEn, String ItemDescriptionAr, String ItemDescriptionEn, String Address, Double Lat, Double Lon, String BranchNameAr, String BranchNameEn, String Phone, String imagePath) {
    String restaurantId = session.getRestaurant().getRestaurantId();
    // The request takes its arguments in a different order from this method's parameters: English
    // name before Arabic, and longitude before latitude. The request's constructor defines each
    // position, including the fixed 1 and empty string.
    UpdateRestaurantUseCase.Request request = new UpdateRestaurantUseCase.Request(restaurantId, categoryId, AccountNameEn, AccountNameAr, Address, Lon, Lat, Phone, ItemDescriptionEn, ItemDescriptionAr, 1, BranchNameAr, BranchNameEn, imagePath, "");
    view.toggleLoadingIndicator(true);
    updateRestaurantUseCase.execute(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableSubscriber() {
          @Override
          public void onCompleted() {
            // The loading dialog is hidden before the success dialog opens, so the two never show
            // together.
            view.toggleLoadingIndicator(false);
            view.showUpdateSuccess();
          }

          @Override
          public void onError(Throwable e) {
            view.toggleLoadingIndicator(false);
            errorHandler.handle(view, e);
          }

          @Override
          public void onSubscribe(Subscription subscription) {
            // Adding the subscription as soon as it starts lets unsubscribe cancel an update still
            // in flight.
            subscriptions.add(subscription);
          }
        });
  }
}
