/*
 * Loads the signed-in user's restaurants and keeps the Session's current restaurant and role id in
 * step with the row flagged current. loadMyRestaurants fetches and shows the list, then syncs the
 * session. toggleSelection sends a flag change, updates the session on success, then reloads the
 * list. Requests run on the IO scheduler and results arrive on the Android main thread, where each
 * callback drives the view. setView must be called before either method, and detachView ends
 * pending work.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ClientConnectionException;
import sd.lemon.food.restaurant.data.commons.TimeoutConnectionException;
import sd.lemon.food.restaurant.data.commons.UnAuthorizedException;
import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase;
import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;
import sd.lemon.food.restaurant.domain.user.model.User;

public class MyRestaurantsPresenter {

    private GetMyRestaurantsUseCase getMyRestaurantsUseCase;
    private RestaurantAvailabilityUseCase restaurantAvailabilityUseCase;
    private MyRestaurantsView view;
    private Session session;
    /**
     * Holds the load and toggle subscriptions. detachView calls on it after the view is
     * cleared.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public MyRestaurantsPresenter(GetMyRestaurantsUseCase getMyRestaurantsUseCase,
                                  Session session,
                                  RestaurantAvailabilityUseCase restaurantAvailabilityUseCase) {
        this.getMyRestaurantsUseCase = getMyRestaurantsUseCase;
        this.session = session;
        this.restaurantAvailabilityUseCase = restaurantAvailabilityUseCase;
    }

    public void setView(MyRestaurantsView view) {
        this.view = view;
    }

    /**
     * Sends the row's new current and notification flags for its user and restaurant. On success
     * the session is updated and the list is reloaded; on failure the view undoes the toggle
     * before any error is shown.
     */
    public void toggleSelection(int position, final EmployeeRestaurant employeeRestaurant,
                                boolean enableNotification, boolean currentRestaurant) {
        view.showLoading();

        // Params takes the restaurant id, then currentRestaurant, then enableNotification, in that
        // order. Swapping the two flags changes what is sent.
        RestaurantAvailabilityUseCase.Request request = new RestaurantAvailabilityUseCase.Request(employeeRestaurant.getUserId(), employeeRestaurant.getRestaurantId(),
                new RestaurantAvailabilityUseCase.Params(employeeRestaurant.getRestaurantId(), currentRestaurant, enableNotification));

        // observeOn and subscribeOn together run the request on an IO thread and deliver both
        // callbacks on the main thread. Adding the result to subscriptions lets detachView cancel
        // it.
        subscriptions.add(restaurantAvailabilityUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        // currentRestaurant picks the session update. True makes this row the
                        // session restaurant and role. False clears the session restaurant only if
                        // it is this one.
                        if (currentRestaurant) {
                            selectRestaurant(employeeRestaurant);
                            String message = "call: saving selection " + employeeRestaurant.getRestaurant().getName();
                        } else {
                            clearCurrentRestaurantIfMatches(employeeRestaurant.getRestaurant());
                            String message = "call: removing selection " + employeeRestaurant.getRestaurant().getName();

                        }
                        // loadMyRestaurants shows the loading indicator again and fetches every
                        // row, so all rows are redrawn from the server's answer and not only the
                        // toggled one.
                        view.hideLoading();
                        view.notifySelectionChanged();
                        loadMyRestaurants();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // revertToggle comes first, so the view undoes the toggle whatever the
                        // error type.
                        view.revertToggle();
                        view.hideLoading();

                        // The first matching type decides the feedback: the timeout message, the
                        // no-internet string, the API's own error text, a redirect to login when
                        // unauthorized, or else the throwable's message.
                        if (throwable instanceof TimeoutConnectionException) {
                            view.showTimeoutMessage();
                        } else if (throwable instanceof ClientConnectionException) {
                            view.showErrorMessage(R.string.error_no_internet);
                        } else if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                        } else if (throwable instanceof UnAuthorizedException) {
                            view.redirectToLoginPage();
                        } else {
                            view.showErrorMessage(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * Returns without change when the session holds no restaurant. Otherwise ids are compared with
     * equals, so the session restaurant's id must not be null. Example: session id "7" with row id
     * "7" clears it; row id "9" leaves it.
     */
    private void clearCurrentRestaurantIfMatches(Restaurant restaurant) {
        final Restaurant currentRestaurant = session.getRestaurant();
        if (session.getRestaurant() == null) {
            return;
        }
        final String currentRestaurantId = currentRestaurant.getRestaurantId();
        if (currentRestaurantId.equals(restaurant.getRestaurantId())) {
            session.clearRestaurant();
        }
    }

    /**
     * Queries by the session user's id, so session.getUser() must return a user. Each list that
     * arrives is passed to showRestaurants and re-syncs the session.
     */
    public void loadMyRestaurants() {
        view.showLoading();

        GetMyRestaurantsUseCase.Request request = new GetMyRestaurantsUseCase.Request(session.getUser().getUserId());

        final Subscription subscription = getMyRestaurantsUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<EmployeeRestaurant>>() {
                    // Completion needs no action; onNext already hid the loading indicator.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();

                        // Same mapping as the toggle's error path, but there is no toggle to
                        // revert.
                        if (throwable instanceof TimeoutConnectionException) {
                            view.showTimeoutMessage();
                        } else if (throwable instanceof ClientConnectionException) {
                            view.showErrorMessage(R.string.error_no_internet);
                        } else if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                        } else if (throwable instanceof UnAuthorizedException) {
                            view.redirectToLoginPage();
                        } else {
                            view.showErrorMessage(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<EmployeeRestaurant> employeeRestaurants) {
                        view.hideLoading();
                        EmployeeRestaurant selectedEmployeeRestaurant = null;
                        // A null or empty list counts as no restaurants and sends the user to the
                        // login page.
                        if (employeeRestaurants != null && !employeeRestaurants.isEmpty()) {
                            view.showRestaurants(employeeRestaurants);
                            // The loop has no break, so when several rows are flagged current the
                            // last one wins. Example: rows A, B and C with B and C flagged picks
                            // C.
                            for (EmployeeRestaurant employeeRestaurant : employeeRestaurants) {
                                if (employeeRestaurant.getCurrentRestaurant()) {
                                    selectedEmployeeRestaurant = employeeRestaurant;
                                }
                            }
                            // Example: session empty and row B flagged with role 3 selects B and
                            // sets role 3. Session holding A with B flagged keeps A but sets role
                            // 3. No row flagged sets role 0 whether or not the session holds a
                            // restaurant.
                            if (session.getRestaurant() == null && selectedEmployeeRestaurant != null) {
                                selectRestaurant(selectedEmployeeRestaurant);
                            } else { // keep the user's role id in sync with the current restaurant
                                User user = session.getUser();
                                if (selectedEmployeeRestaurant != null) {
                                    user.setRoleId(selectedEmployeeRestaurant.getRoleId());
                                } else {
                                    user.setRoleId(0);
                                }

                                session.setUser(user);
                            }
                        } else {
                            view.redirectToLoginPage();
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Stores the row's restaurant in the session, copies the row's role id onto the session user
     * and passes that user back to setUser. Used after a toggle to current and when a load finds a
     * flagged row while the session has none.
     */
    public void selectRestaurant(final EmployeeRestaurant employeeRestaurant) {
        session.setRestaurant(employeeRestaurant.getRestaurant());
        User user = session.getUser();
        user.setRoleId(employeeRestaurant.getRoleId());
        session.setUser(user);
    }

    /**
     * clear, unlike unsubscribe, leaves the composite open, so after a new setView a later load or
     * toggle can still add work.
     */
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

}
