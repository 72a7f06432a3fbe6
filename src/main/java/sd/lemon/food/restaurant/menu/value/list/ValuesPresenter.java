/*
 * Runs the fetch and delete use cases for the session's restaurant and reports results to a
 * ValuesView. Each call shows the loading indicator and runs the use case on the io scheduler with
 * results delivered on the Android main thread. It then hides the indicator and either passes the
 * outcome on or hands the error to ErrorHandler. Every subscription goes into one
 * CompositeSubscription, which unsubscribe clears.
 */
package sd.lemon.food.restaurant.menu.value.list;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import java.util.List;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.FetchValuesUseCase;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;

public class ValuesPresenter {

    private FetchValuesUseCase fetchValuesUseCase;
    private DeleteValueUseCase deleteValueUseCase;
    private ValuesView view;
    private Session restaurantProvider;

    /**
     * Shared by loads and deletes. It is cleared rather than unsubscribed, so new work can still
     * be added after unsubscribe.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ErrorHandler errorHandler = new ErrorHandler();

    public ValuesPresenter(FetchValuesUseCase fetchValuesUseCase,
                           DeleteValueUseCase deleteValueUseCase,
                           ValuesView view, Session restaurantProvider) {
        this.fetchValuesUseCase = fetchValuesUseCase;
        this.deleteValueUseCase = deleteValueUseCase;
        this.view = view;
        this.restaurantProvider = restaurantProvider;
    }

    public void deleteValue(final Value value) {
        view.toggleLoadingIndicator(true);

        // The restaurant is read from the session at call time, so it must be set before any
        // delete or load.
        Restaurant restaurant = restaurantProvider.getRestaurant();

        DeleteValueUseCase.Request request = new DeleteValueUseCase.Request(
                restaurant.getRestaurantId(), value.getValueId());

        // subscribeOn moves the use case's work to the io scheduler wherever it sits in the chain.
        // observeOn puts both callbacks on the main thread, where the view is touched.
        Subscription subscription = deleteValueUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        // The row is removed only after the delete succeeds, wherever it is by then.
                        view.removeValue(value);
                        view.toggleLoadingIndicator(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.toggleLoadingIndicator(false);
                        errorHandler.handle(view, throwable);
                    }
                });

        subscriptions.add(subscription);
    }

    public void loadValues(String visibility) {
        // Three fixed strings, compared by exact equality, are rewritten to "all", "public" and
        // "private". Any other input passes through unchanged and is then lower-cased, so "Public"
        // becomes "public".
        final String ALL = "\u0627\u0644\u0643\u0644";
        if (visibility.equals(ALL)) {
            visibility = "all";
        }

        final String PUBLIC = "\u0627\u0644\u0639\u0627\u0645\u0629";
        if (visibility.equals(PUBLIC)) {
            visibility = "public";
        }

        final String PRIVATE = "\u0627\u0644\u062e\u0627\u0635\u0629";
        if (visibility.equals(PRIVATE)) {
            visibility = "private";
        }

        Restaurant restaurant = restaurantProvider.getRestaurant();
        FetchValuesUseCase.Request request = new FetchValuesUseCase.Request(
                restaurant.getRestaurantId(),visibility.toLowerCase());

        view.toggleLoadingIndicator(true);

        Subscription subscription = fetchValuesUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<List<Value>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.toggleLoadingIndicator(false);
                        errorHandler.handle(view, throwable);
                    }

                    @Override
                    public void onSuccess(List<Value> values) {
                        // Every result, empty or null included, goes to showValues, which decides
                        // whether to show the empty state.
                        view.toggleLoadingIndicator(false);
                        view.showValues(values);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Cancels every pending load and delete so none of their callbacks reach the view.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }
}
