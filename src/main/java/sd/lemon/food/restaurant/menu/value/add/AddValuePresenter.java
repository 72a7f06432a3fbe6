/*
 * Builds add and update requests for a menu value from form input, tying each to the restaurant in
 * the current session. Each request runs on the IO scheduler and delivers its result on the
 * Android main thread. Every call first turns on the view's loading indicator, then turns it off
 * in both the success and the error branch. On success it calls the matching view callback; on
 * error it passes the throwable to ErrorHandler. All subscriptions go into one
 * CompositeSubscription, and unsubscribe empties it so that results arriving after the screen
 * stops are dropped.
 */
package sd.lemon.food.restaurant.menu.value.add;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;

public class AddValuePresenter {

    private Session sessionManager;

    private AddValueUseCase addValueUseCase;

    private AddValueView view;

    /**
     * Created here rather than passed in. It is shared by the add and update paths.
     */
    private ErrorHandler errorHandler = new ErrorHandler();

    private UpdateValueUseCase updateValueUseCase;

    /**
     * Emptied with clear, which leaves it usable, so requests added after an onStop and a restart
     * are still tracked.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public AddValuePresenter(
            AddValueUseCase addValueUseCase,
            UpdateValueUseCase updateValueUseCase,
            Session sessionManager,
            AddValueView view) {
        this.addValueUseCase = addValueUseCase;
        this.updateValueUseCase = updateValueUseCase;
        this.sessionManager = sessionManager;
        this.view = view;
    }

    public void addValue(String titleEn, String titleAr, String valuePrice, boolean isPublic, boolean available, boolean visible) {
        // Reads the restaurant id from the session, so a restaurant must be set there before a
        // save.
        String restaurantId = sessionManager.getRestaurant().getRestaurantId();

        AddValueUseCase.Request req = new AddValueUseCase.Request(
                restaurantId,
                titleEn,
                titleAr,
                valuePrice,
                isPublic,
                available,
                visible
        );


        // Shown before subscribing and hidden in both callbacks, so the dialog cannot stay up
        // after the request ends.
        view.toggleLoadingIndicator(true);
        Subscription subscription = addValueUseCase.execute(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<Value>() {
                    @Override
                    public void onError(Throwable e) {
                        view.toggleLoadingIndicator(false);
                        errorHandler.handle(view, e);
                    }

                    @Override
                    public void onSuccess(Value response) {
                        view.toggleLoadingIndicator(false);
                        view.onValueAdded(response);
                    }
                });
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        // Unsubscribes every pending request but keeps the composite open for later ones.
        subscriptions.clear();
    }

    /**
     * Only the id of value is used. Names, price and the public, available and visible flags come
     * from the form.
     */
    public void updateValue(Value value, String titleEn, String titleAr, String price, boolean isPublic, boolean available, boolean visible) {
        view.toggleLoadingIndicator(true);

        Restaurant store = sessionManager.getRestaurant();

        // The argument order differs from the add request: here the value id comes first and the
        // restaurant id follows the price.
        UpdateValueUseCase.Request ruc = new UpdateValueUseCase.Request(value.getValueId(), titleEn, titleAr, price, store.getRestaurantId(), isPublic, available, visible);
        Subscription subscription =
                updateValueUseCase.execute(ruc)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action0() {

                            @Override
                            public void call() {
                                view.toggleLoadingIndicator(false);
                                view.onValueUpdated();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.toggleLoadingIndicator(false);
                                // The stack trace is logged before the error is shown to the user.
                                throwable.printStackTrace();

                                errorHandler.handle(view, throwable);
                            }
                        });

        subscriptions.add(subscription);
    }
}
