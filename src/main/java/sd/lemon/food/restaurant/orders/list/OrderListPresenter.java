/*
 * Loads a restaurant's orders for one tab in pages of ten, marks orders as completed, and reports
 * results to the attached OrderListView. reload resets the page to 0 and loadNextPage increments
 * it; both go through loadOrders, which uses the completed-orders use case for the
 * COMPLETED_BY_RESTAURANT tab and otherwise the general one filtered by the tab code. Each list
 * request runs on the io scheduler, delivers on the main thread, and is tagged with its page by
 * OrdersSubscriber, which replaces the list for page 0 and appends for later pages. All requests
 * share one CompositeSubscription that onDestroy unsubscribes. attachView and setTab must be
 * called before any load.
 */
package sd.lemon.food.restaurant.orders.list;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ClientConnectionException;
import sd.lemon.food.restaurant.data.commons.TimeoutConnectionException;
import sd.lemon.food.restaurant.data.commons.UnAuthorizedException;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCompletedOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest;
import sd.lemon.food.restaurant.orders.presentation.OrderStatusCode;

public class OrderListPresenter {


    /**
     * number of orders in one page
     */
    private static final Integer pageSize = 10;

    private OrderListView view;
    /**
     * Once onDestroy has unsubscribed it, any subscription added later is unsubscribed at once,
     * which is RxJava 1 behaviour.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final GetOrdersUseCase ordersUseCase;
    private CompleteOrderUseCase completeOrderUseCase;
    private final Session sessionManager;
    private String restaurantId;
    private OrderStatusCode tab;
    /**
     * Index of the most recently requested page, starting at 0.
     */
    private int page;

    private final GetCompletedOrdersUseCase completedOrdersUseCase;

    public OrderListPresenter(GetOrdersUseCase ordersUseCase, GetCompletedOrdersUseCase completedOrdersUseCase, CompleteOrderUseCase completeOrderUseCase,
                              Session sessionManager) {

        this.ordersUseCase = ordersUseCase;
        this.completedOrdersUseCase = completedOrdersUseCase;
        this.completeOrderUseCase = completeOrderUseCase;
        this.sessionManager = sessionManager;
        // Read once at construction, so the session must already hold a restaurant; every later
        // request uses this id.
        this.restaurantId = sessionManager.getRestaurant().getRestaurantId();
        page = 0;
    }

    private void loadOrders() {

        if (tab == OrderStatusCode.COMPLETED_BY_RESTAURANT) {
            GetCompletedOrdersUseCase.Request request = new GetCompletedOrdersUseCase.Request(
                    restaurantId,
                    pageSize,
                    page);

            // The request is subscribed on the io scheduler and results arrive on the main thread.
            Subscription listSubscription = completedOrdersUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new OrdersSubscriber(page));
            // Kept so that onDestroy can cancel it.
            subscriptions.add(listSubscription);
        } else {
            GetOrdersUseCase.Request request = new GetOrdersUseCase.Request(
                    restaurantId,
                    tab.getCode(),
                    pageSize,
                    page);

            Subscription listSubscription = ordersUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new OrdersSubscriber(page));
            subscriptions.add(listSubscription);
        }
    }

    public void attachView(OrderListView view) {
        this.view = view;
    }


    public void setTab(OrderStatusCode tab) {
        this.tab = tab;

    }

    public void loadNextPage() {
        // Example: after page 0 loads, a scroll to the end moves page to 1 and requests that page.
        page++;
        loadOrders();
    }

    public void onResume() {
        // The progress state is shown before the reload so the list does not show stale orders
        // meanwhile.
        view.showProgress();
        reload();
    }

    public void openOrderDetails(Order order) {
        view.openOrderDetails(order, tab);

    }


    public void completeOrder(Order order) {

        // The dialog is hidden in onError and onNext; onCompleted leaves it alone.
        view.showProgressDialog();
        //call completed_by_restaurant order
        Subscription subscription = completeOrderUseCase.execute(new OrderIdRequest(restaurantId, order.getOrderId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressDialog();
                        if (e instanceof TimeoutConnectionException) {

                            view.showToastResource(R.string.error_timeout);
                        } else if (e instanceof ClientConnectionException) {

                            view.showToastResource(R.string.error_no_internet);

                        } else if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            view.showToast(apiException.getApiErrorResponse().getMessage());
                        }else if (e instanceof UnAuthorizedException) {
                            view.redirectToLoginPage();
                        }  else {
                            view.showToast(e.getMessage());

                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        view.hideProgressDialog();
                        view.showOperationCompleted();

                        // After a successful completion, the list is reloaded from page 0 so that
                        // it reflects the order's new status.
                        reload();
                    }
                });
        subscriptions.add(subscription);
    }


    public void reload() {
        // Resetting to 0 makes OrdersSubscriber replace the list rather than append.
        page = 0;
        loadOrders();
    }

    public void onDetailsReturned() {
    }


    public void onDestroy() {
        // Cancels every pending list and completion request; the view reference is kept.
        subscriptions.unsubscribe();
    }

    private class OrdersSubscriber extends Subscriber<List<Order>> {
        private final int requestPage;

        OrdersSubscriber(int requestPage) {
            this.requestPage = requestPage;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Rolls back a failed later page. If page 2 fails while page is still 2, page returns
            // to 1 so the next loadNextPage asks for 2 again. If a reload has since reset page to
            // 0, it is left alone, and page 0 failures never change page.
            if (requestPage > 0 && page == requestPage) {
                page = requestPage - 1;
            }
            if (e instanceof TimeoutConnectionException) {

                view.showTimeoutMessage();
            } else if (e instanceof ClientConnectionException) {

                view.showErrorMessage(R.string.error_no_internet);

            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
            } else if (e instanceof UnAuthorizedException) {
                view.redirectToLoginPage();
            } else {
                view.showErrorMessage(e.getMessage());

            }
        }

        @Override
        public void onNext(List<Order> paginatedList) {

            // The response is judged by the page it was requested for: page 0 replaces
            // the list and later pages append.
            if (paginatedList != null && (paginatedList.size() > 0 || requestPage == 0)) {
                // Cases: page 0 with an empty list still reaches showOrders and empties the list;
                // page 2 with 5 orders appends with hideLoader true; page 2 with an empty or null
                // list reaches showNoMoreOrders, as does a null page-0 list.
                if (requestPage == 0)
                    view.showOrders(paginatedList);
                else
                    view.appendOrders(paginatedList, true);
            } else {
                // An empty or null later page means no more orders.
                view.showNoMoreOrders();
            }
        }
    }
}
