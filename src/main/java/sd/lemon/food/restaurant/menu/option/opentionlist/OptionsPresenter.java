/*
 * Loads and deletes options for the restaurant held in the session and reports back through
 * OptionsView. Each call shows the loading indicator, runs the use case on the io scheduler and
 * delivers on the Android main thread. On success it hides the indicator and hands the result to
 * the view; on failure it passes the view and the error to ErrorHandler. Every subscription goes
 * into one CompositeSubscription, which unsubscribe clears.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist;

import java.util.List;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.FetchOptionsUseCase;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * Loads the session restaurant's options under a filter (all, public, private) and deletes one.
 */
public class OptionsPresenter {

    private FetchOptionsUseCase fetchOptionsUseCase;
    private DeleteOptionUseCase deleteOptionUseCase;
    private OptionsView view;
    private Session session;
    /**
     * Holds every running request so unsubscribe can stop them all; clear leaves it usable for
     * later calls.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ErrorHandler errorHandler = new ErrorHandler();

    public OptionsPresenter(FetchOptionsUseCase fetchOptionsUseCase, DeleteOptionUseCase deleteOptionUseCase,
                            OptionsView view, Session session) {
        this.fetchOptionsUseCase = fetchOptionsUseCase;
        this.deleteOptionUseCase = deleteOptionUseCase;
        this.view = view;
        this.session = session;
    }

    public void loadOptions(String filter) {
        // The filter is lower-cased before sending, so "All" and "all" make the same request; a
        // null filter throws here, before the indicator is shown.
        FetchOptionsUseCase.Request request = new FetchOptionsUseCase.Request(
                session.getRestaurant().getRestaurantId(), filter.toLowerCase());
        view.toggleLoadingIndicator(true);
        Subscription subscription = fetchOptionsUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<List<Option>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to ErrorHandler together with the view; this method
                        // does not toggle the indicator itself.
                        errorHandler.handle(view, e);
                    }

                    @Override
                    public void onSuccess(List<Option> options) {
                        view.toggleLoadingIndicator(false);
                        view.showOptions(options);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Deletes on the server by restaurant id and option id. The same Option object is given back
     * to the view on completion, so the view can drop it from its list.
     */
    public void deleteOption(final Option option) {
        DeleteOptionUseCase.Request request = new DeleteOptionUseCase.Request(
                session.getRestaurant().getRestaurantId(), option.getOptionId());
        view.toggleLoadingIndicator(true);
        Subscription subscription = deleteOptionUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        view.toggleLoadingIndicator(false);
                        view.removeOption(option);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        errorHandler.handle(view, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Call when the view goes away; clearing unsubscribes every load and delete started so far.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }
}
