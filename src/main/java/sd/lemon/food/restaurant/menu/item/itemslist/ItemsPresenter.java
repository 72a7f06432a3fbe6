/*
 * Runs the item use cases for the items screen and reports back through CategoryItemsView. Each
 * request turns on the view's loading indicator, executes a use case on the io scheduler and
 * observes the result on the Android main thread. The indicator is turned off on both success and
 * error, and errors go through ErrorHandler. All subscriptions are collected in one
 * CompositeSubscription, which unsubscribe clears. fetchItems stores the category it loads, and
 * hideItem and showItem use that stored category and then refetch it, so fetchItems must have run
 * first.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import rx.CompletableSubscriber;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.FetchItemsUseCase;
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase;
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;

public class ItemsPresenter {

    private FetchItemsUseCase fetchItemsUseCase;
    private DeleteItemUseCase deleteItemUseCase;
    private SetItemVisibleUseCase setVisibleUseCase;
    private SetItemHiddenUseCase setHiddenUseCase;
    private CategoryItemsView view;
    private Session session;
    /**
     * unsubscribe clears this container rather than unsubscribing it, so it still accepts new
     * subscriptions after onStop.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ErrorHandler errorHandler = new ErrorHandler();
    /**
     * Set only by fetchItems, and null until the first fetch; hideItem and showItem depend on it.
     */
    private Category category;


    public ItemsPresenter(FetchItemsUseCase fetchItemsUseCase,
                          DeleteItemUseCase deleteItemUseCase,
                          CategoryItemsView view, SetItemVisibleUseCase setVisibleUseCase, SetItemHiddenUseCase setHiddenUseCase, Session session) {
        this.fetchItemsUseCase = fetchItemsUseCase;
        this.deleteItemUseCase = deleteItemUseCase;
        this.view = view;
        this.setVisibleUseCase = setVisibleUseCase;
        this.setHiddenUseCase = setHiddenUseCase;
        this.session = session;
    }

    /**
     * Uses the category passed in, not the stored one. On success the same item goes back to the
     * view to remove its row.
     */
    public void deleteItem(Category category, final Item item) {
        view.toggleLoadingIndicator(true);
        final DeleteItemUseCase.Request request = new DeleteItemUseCase.Request(
                session.getRestaurant().getRestaurantId(),
                category.getCategoryId(),
                item.getItemId());
        deleteItemUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // A Completable hands over its subscription in onSubscribe, which is how
                        // this request joins subscriptions. The other requests add the
                        // Subscription they get back instead.
                        subscriptions.add(subscription);
                    }

                    @Override
                    public void onCompleted() {
                        view.toggleLoadingIndicator(false);
                        view.showItemDeleted(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorHandler.handle(view, e);
                        view.toggleLoadingIndicator(false);
                    }
                });
    }

    /**
     * Used by swipe refresh and by the return from the add or edit screen; it does exactly what
     * fetchItems does.
     */
    public void reloadItems(Category category) {
        fetchItems(category);
    }

    public void hideItem(final Item item) {
        view.toggleLoadingIndicator(true);
        // Uses the category stored by the last fetchItems, not one passed in.
        Subscription subscription = setHiddenUseCase.execute(new SetItemHiddenUseCase.Request(session.getRestaurant().getRestaurantId(), category.getCategoryId(), item.getItemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action0() {
                           @Override
                           public void call() {
                               view.toggleLoadingIndicator(false);
                               view.showItemHidden(item);
                               // Refetches the whole category so the row's dimmed state matches
                               // what the server now reports.
                               fetchItems(category);
                           }
                       }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                errorHandler.handle(view, throwable);
                                view.toggleLoadingIndicator(false);
                            }
                        });
        subscriptions.add(subscription);
    }

    public void showItem(final Item item) {
        view.toggleLoadingIndicator(true);
        Subscription subscription = setVisibleUseCase.execute(new SetItemVisibleUseCase.Request(session.getRestaurant().getRestaurantId(), category.getCategoryId(), item.getItemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action0() {
                           @Override
                           public void call() {
                               view.toggleLoadingIndicator(false);
                               view.showItemVisible(item);
                               // As in hideItem, a full refetch follows the toast.
                               fetchItems(category);
                           }
                       }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                errorHandler.handle(view, throwable);
                                view.toggleLoadingIndicator(false);
                            }
                        });
        subscriptions.add(subscription);
    }

    public void fetchItems(Category category) {
        view.toggleLoadingIndicator(true);
        // Stored before the request starts, so later hide and show calls target this category even
        // if this fetch fails.
        this.category = category;
        FetchItemsUseCase.Request request = new FetchItemsUseCase.Request(
                session.getRestaurant().getRestaurantId(),
                category.getCategoryId());
        Subscription subscription = fetchItemsUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<List<Item>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.toggleLoadingIndicator(false);
                        errorHandler.handle(view, e);
                    }

                    @Override
                    public void onSuccess(List<Item> items) {
                        view.toggleLoadingIndicator(false);
                        // Hands the list to the view, which replaces its rows when the list is not
                        // empty.
                        view.showItems(items);
                    }
                });
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        // clear unsubscribes every pending request but leaves the container usable for later
        // calls.
        subscriptions.clear();
    }
}
