/*
 * Sends add and update requests for a menu option through use cases, using the restaurant from the
 * current session, and reports the outcome to the view. Each call shows the loading indicator and
 * runs the use case on an IO thread. The result is observed on the main thread, where the
 * indicator is hidden on either outcome and errors go to ErrorHandler. Subscriptions are collected
 * so that dispose can cancel any still pending.
 */
package sd.lemon.food.restaurant.menu.option.add;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

public class AddOptionPresenter {
    private Session session;
    private AddOptionUseCase addOptionUseCase;
    private UpdateOptionUseCase updateOptionUseCase;
    private AddOptionView view;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ErrorHandler errorHandler = new ErrorHandler();

    public AddOptionPresenter(AddOptionUseCase addOptionUseCase, UpdateOptionUseCase updateOptionUseCase,
                              Session session, AddOptionView view) {
        this.addOptionUseCase = addOptionUseCase;
        this.updateOptionUseCase = updateOptionUseCase;
        this.session = session;
        this.view = view;
    }

    public void addOption(String nameEn, String nameAr, Integer type, Integer min, Integer max, boolean isPublic,
                          boolean avaiable, boolean visible) {
        // The restaurant id comes from the session, not from the caller.
        String restaurantId = session.getRestaurant().getRestaurantId();
        view.toggleLoadingIndicator(true);
        AddOptionUseCase.Request optionRequest = new AddOptionUseCase
                .Request(restaurantId, nameEn, nameAr, type, min, max, isPublic, avaiable, visible);
        // Work runs on Schedulers.io(), while callbacks run on the Android main thread so they can
        // touch views.
        Subscription subscription = addOptionUseCase
                .execute(optionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<Option>() {
                    @Override
                    public void onError(Throwable e) {
                        view.toggleLoadingIndicator(false);
                        errorHandler.handle(view, e);
                    }

                    @Override
                    public void onSuccess(Option option) {
                        view.toggleLoadingIndicator(false);
                        view.onAddSuccess(option);
                    }
                });
        // Tracked so that dispose can cancel the request if the screen stops first.
        subscriptions.add(subscription);
    }

    /**
     * clear unsubscribes and empties the composite but leaves it usable, so requests started after
     * a restart are still tracked.
     */
    public void dispose() {
        subscriptions.clear();
    }

    public void updateOption(String optionId, String nameEn, String nameAr, Integer type, Integer min, Integer max, boolean isPublic,
                             boolean avaiable, boolean visible) {
        String restaurantId = session.getRestaurant().getRestaurantId();
        view.toggleLoadingIndicator(true);
        UpdateOptionUseCase.Request optionRequest = new UpdateOptionUseCase
                .Request(optionId, nameEn, nameAr, type, min, max, restaurantId, isPublic, avaiable, visible);

        Subscription subscription = updateOptionUseCase.execute(optionRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Action0() {
                    @Override
                    public void call() {
                        view.toggleLoadingIndicator(false);
                        view.onUpdateSuccess();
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
}
