/*
 * Sends the item form to the server: addItem builds an add request and updateItem an update
 * request, both from ItemFormData, the chosen options and the restaurant held in the session. Each
 * request runs on the io scheduler with results on the main thread; success hides the loading
 * indicator and tells the view the item was saved, while failure goes through ErrorHandler. Every
 * subscription joins one CompositeSubscription, which dispose clears to drop pending callbacks.
 */
package sd.lemon.food.restaurant.menu.item.additem;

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
import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

/**
 * Sends the item form with its options, as a new item or as an update of the item it came from.
 */
public class AddItemPresenter {

    private AddItemView view;
    private Session session;
    private AddItemUseCase addItemUseCase;
    private UpdateItemUseCase updateItemUseCase;
    /**
     * Shared by add and update requests, so one dispose cancels whichever are in flight.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Hides the loading indicator itself before showing the error, so the error callbacks need no
     * toggle of their own.
     */
    private ErrorHandler errorHandler = new ErrorHandler();

    public AddItemPresenter(AddItemView view, Session session, AddItemUseCase addItemUseCase,
                            UpdateItemUseCase updateItemUseCase) {
        this.view = view;
        this.session = session;
        this.addItemUseCase = addItemUseCase;
        this.updateItemUseCase = updateItemUseCase;
    }

    public void addItem(ItemFormData item, List<Option> options) {
        // session.getRestaurant() must be set; a null restaurant throws here, before the indicator
        // shows and before any request starts.
        AddItemUseCase.Request request = new AddItemUseCase.Request(session.getRestaurant().getRestaurantId(),
                item.getCategoryId(), item.getNameEn(), item.getNameAr(), item.getDescEn(), item.getDescAr(),
                item.getPrice(), item.getImageUri(), options, item.getDuration(), item.isVisible(), item.isAvailable());
        view.toggleLoadingIndicator(true);
        // The order of observeOn and subscribeOn does not change the threads here: subscribeOn
        // still moves the work to io, and observeOn still delivers onSuccess and onError on the
        // main thread.
        Subscription subscription = addItemUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<Item>() {
                    @Override
                    public void onError(Throwable e) {
                        errorHandler.handle(view, e);
                    }

                    @Override
                    public void onSuccess(Item added) {
                        view.toggleLoadingIndicator(false);
                        view.onItemSaved();
                    }
                });
        subscriptions.add(subscription);
    }

    public void updateItem(ItemFormData item, List<Option> options) {
        // Unlike the add request, this one carries item.getId() to name the item being changed.
        UpdateItemUseCase.Request request = new UpdateItemUseCase.Request(session.getRestaurant().getRestaurantId(),
                item.getCategoryId(), item.getId(), item.getNameEn(), item.getNameAr(), item.getDescAr(), item.getDescEn(),
                item.getPrice(), item.getImageUri(), options, item.getDuration(), item.isVisible(), item.isAvailable());
        view.toggleLoadingIndicator(true);
        // Subscribed with a completion action and an error action, so success carries no value.
        Subscription subscription = updateItemUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        view.toggleLoadingIndicator(false);
                        view.onItemSaved();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        errorHandler.handle(view, throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    public void dispose() {
        // clear, unlike unsubscribe, leaves the composite usable, so requests made after dispose
        // are still tracked.
        subscriptions.clear();
    }
}
