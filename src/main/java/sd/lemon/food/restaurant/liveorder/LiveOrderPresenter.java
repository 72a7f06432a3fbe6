/*
 * Drives the screen for one incoming order: it shows a summary, fetches the full order, takes a
 * delivery date, accepts the order or opens cancel reasons, marks it viewed, and runs a per-second
 * countdown. Each remote call subscribes on subscribeScheduler, is delivered on observeScheduler,
 * and goes into one CompositeSubscription so destroy can cancel them together. The countdown timer
 * is kept apart so it can be restarted on its own. setView must run before any call that reaches
 * the view, and openOrder must run before acceptOrder, because it sets orderId and starts the
 * fetch whose result acceptOrder checks.
 */
package sd.lemon.food.restaurant.liveorder;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ConnectionException;
import sd.lemon.food.restaurant.data.commons.UnAuthorizedException;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.domain.order.ViewOrderUseCase;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest;
import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem;
import sd.lemon.food.restaurant.utils.TimeUtil;

public class LiveOrderPresenter {
    private final AcceptOrderUseCase acceptOrderUseCase;
    private final ViewOrderUseCase viewOrderUseCase;
    private final GetOrderByIdUseCase getOrderByIdUseCase;
    private final Session session;

    /**
     * Holds the accept, load and viewed calls. clear() in destroy unsubscribes them all and leaves
     * the container usable for later additions.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Kept outside subscriptions so startCountdown can stop a running timer without touching
     * pending network calls.
     */
    private Subscription countdownSubscription;
    /**
     * Null until setView is called, and every callback below dereferences it.
     */
    private LiveOrderView view;

    /**
     * Read once at construction and sent with both the accept and the viewed requests.
     */
    private String restaurantId;
    private String orderId;
    /**
     * Null until setDeliveryDate is called; while it is null, acceptOrder sends no date.
     */
    private Calendar deliveryDate;
    /**
     * Set only when loadOrder succeeds; acceptOrder refuses to send while it is null.
     */
    private Order order;

    /**
     * Seconds left. The timer filter reads it and each tick decrements it, so a restart simply
     * overwrites it.
     */
    private int countdown = 0;

    private Scheduler observeScheduler;
    private Scheduler subscribeScheduler;

    public LiveOrderPresenter(AcceptOrderUseCase acceptOrderUseCase,
                              RejectOrderUseCase rejectOrderUseCase,
                              ViewOrderUseCase viewOrderUseCase,
                              GetOrderByIdUseCase getOrderByIdUseCase,
                              Session session,
                              Scheduler observeScheduler,
                              Scheduler subscribeScheduler) {
        this.acceptOrderUseCase = acceptOrderUseCase;
        this.viewOrderUseCase = viewOrderUseCase;
        this.getOrderByIdUseCase = getOrderByIdUseCase;
        this.session = session;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        // Needs session.getRestaurant() to be non-null at construction, because the id is read
        // here and not per request.
        this.restaurantId = session.getRestaurant().getRestaurantId();
    }

    /**
     * Does nothing when no timer exists or it is already stopped, so startCountdown and destroy
     * can call it unconditionally.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * With an empty list the loop never runs and pricesAvailable stays true.
     */
    private void displayOrderItems(List<OrderItem> orderItems, Double total, BigDecimal originalPrice) {
        // True only when every item has an item id
        boolean pricesAvailable = true;
        // Example: item ids [5, null, 7] stop the loop at the second item and report prices as
        // unavailable. A null list throws NullPointerException here.
        for (OrderItem orderItem : orderItems) {
            if (orderItem.getItemId() == null) {
                pricesAvailable = false;
                break;
            }
        }
        view.showOrderItems(orderItems, total, pricesAvailable, originalPrice);
    }

    /**
     * Validates before sending. It shows a warning and sends nothing while the details are still
     * loading, or when a later delivery has no date yet.
     */
    public void acceptOrder() {
        if (order == null) {
            view.showWarning(R.string.please_wait_order_details_fetched);
        } else {
            // Delivery option 2 needs a delivery date before the order can be accepted
            if (order.getDeliveryOption() == Order.DELIVERY_OPTION_LATER && deliveryDate == null) {
                view.showWarning(R.string.delivery_date_required_message);
            } else {
                // AcceptOrderSubscriber hides this again on both success and error.
                view.showLoading();

                // Stays null when no date was chosen, so the request carries no delivery time.
                String deliveryDateUtcTime = null;
                if (deliveryDate != null) {
                    deliveryDateUtcTime = TimeUtil.getUTCTime(deliveryDate);
                }

                AcceptOrderUseCase.Request request = new AcceptOrderUseCase.Request(restaurantId, orderId, deliveryDateUtcTime);
                Subscription subscription = acceptOrderUseCase.execute(request)
                        .observeOn(observeScheduler)
                        .subscribeOn(subscribeScheduler)
                        .subscribe(new AcceptOrderSubscriber());
                // Registered so that destroy cancels the request if the screen closes first.
                subscriptions.add(subscription);
            }
        }
    }

    public void setView(LiveOrderView view) {
        this.view = view;
    }

    /**
     * Requires orderId, which openOrder assigns before calling this.
     */
    public void loadOrder() {
        view.showOrderDetailsLoading();
        Subscription subscription = getOrderByIdUseCase.execute(new GetOrderByIdUseCase.Request(orderId))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<Order>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is cleared and shows the error text and the
                        // load-error state. The order field keeps whatever value it had before.
                        view.showErrorMessage(e.getMessage());
                        view.resetOrderView();
                        view.showOrderLoadError();
                    }

                    @Override
                    public void onNext(Order order) {
                        // Clears whatever an earlier load drew before the new order is rendered.
                        view.resetOrderView();
                        LiveOrderPresenter.this.order = order;
                        if (order.getDeliveryOption() == Order.DELIVERY_OPTION_LATER) {
                            view.showDeliveryDate();
                        }
                        BigDecimal orderPrice = order.getOrderPrice();
                        BigDecimal restaurantOrderAmountDue = order.getRestaurantOrderAmountDue();
                        // Defaults to the full order price. orderPrice must be non-null, or
                        // doubleValue throws.
                        Double amountDue = orderPrice.doubleValue();
                        BigDecimal originalPrice = null;

                        // Example: an orderPrice of 120 with an amount due of 100 shows 100.0,
                        // with 120 as originalPrice. An amount due of 120.00 compares equal to 120
                        // despite the different scale, so originalPrice stays null.
                        if (restaurantOrderAmountDue != null) {
                            amountDue = restaurantOrderAmountDue.doubleValue();
                            // Set the original price only if the amountDue is different.
                            if (restaurantOrderAmountDue.compareTo(orderPrice) != 0) {
                                originalPrice = orderPrice;
                            }
                        }

                        displayOrderItems(order.getOrderItems(), amountDue, originalPrice);
                        view.showCustomer(order.getUser());
                        if (order.getNote() != null) {
                            view.showNote(order.getNote());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Shows the summary from the caller's values at once, then loads the rest. orderId must be
     * assigned before loadOrder reads it.
     */
    public void openOrder(String orderId, Double total, String createdAt) {
        this.orderId = orderId;
        view.showOrderSummary(orderId, total, createdAt);
        loadOrder();
    }

    public void openCancelReasons() {
        view.openCancelReasons(orderId);
    }

    /**
     * Stores the caller's Calendar itself and gives the formatter a clone, so the two are
     * different instances. A null time is stored first and then throws at clone.
     */
    public void setDeliveryDate(Calendar time) {
        this.deliveryDate = time;
        Calendar copyCalendar = (Calendar) time.clone();
        view.showDeliveryTime(TimeUtil.formatForHuman(copyCalendar));
    }

    /**
     * Example: startCountdown(3) shows 3 at once. Ticks at 0 s, 1 s, 2 s and 3 s then show 3, 2, 1
     * and 0, leaving countdown at -1. Later ticks are filtered out, but the interval keeps running
     * until cancelCountdown.
     */
    public void startCountdown(int countdown) {
        this.countdown = countdown;
        view.showCountdown(String.valueOf(countdown));
        // Stops any earlier timer so it no longer decrements the shared field.
        cancelCountdown();

        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long i) {
                        return LiveOrderPresenter.this.countdown >= 0;
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        view.showCountdown(String.valueOf(LiveOrderPresenter.this.countdown));
                        LiveOrderPresenter.this.countdown--;
                    }
                });
    }

    /**
     * The countdown is cancelled separately because it is not held in subscriptions.
     */
    public void destroy() {
        subscriptions.clear();
        cancelCountdown();
    }

    /**
     * The outcome is not reported to the view. The empty onError keeps RxJava from raising
     * OnErrorNotImplementedException if the call fails.
     */
    public void markOrderAsViewed() {
        OrderIdRequest orderIdRequest = new OrderIdRequest(restaurantId, orderId);
        Subscription subscription = viewOrderUseCase.execute(orderIdRequest)
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Loading is hidden first on every path. Errors are then told apart by type, in the order
     * checked below.
     */
    private class AcceptOrderSubscriber extends Subscriber<Void> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            // A ConnectionException gets a fixed timeout message instead of its own text.
            if (e instanceof ConnectionException) {
                view.showErrorMessage(R.string.error_timeout);
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                if (apiException.getApiErrorResponse().getHttpCode() == 400) {
                    // Bad request error
                    view.showBadRequestError();
                } else {
                    // Other API errors
                    view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                }
            } else if (e instanceof UnAuthorizedException) {
                // An UnAuthorizedException sends the user to login instead of showing a message.
                view.redirectToLoginPage();
            } else {
                // Any other throwable falls back to its own message, which can be null.
                view.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // Success is reported only from onNext; onCompleted does nothing.
            view.hideLoading();
            view.showOrderAccepted(orderId);
        }
    }
}
