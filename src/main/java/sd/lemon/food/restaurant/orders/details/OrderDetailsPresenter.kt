/*
 * Drives an order-details screen by pushing an order's fields and prices to an OrderDetailsView,
 * sending accept and complete requests through use cases, and polling the order from the server to
 * detect cancellation. setOrder has to run first, because it stores the order the action methods
 * work on and starts the polling. Requests run on the io scheduler and report on the Android main
 * thread. Every view call goes through a nullable view that detachView clears. Polling ticks and
 * status fetches share one CompositeSubscription that unsubscribe ends.
 */
package sd.lemon.food.restaurant.orders.details

import android.text.TextUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import sd.lemon.food.restaurant.R
import sd.lemon.food.restaurant.application.Session
import sd.lemon.food.restaurant.data.commons.ApiException
import sd.lemon.food.restaurant.data.commons.ClientConnectionException
import sd.lemon.food.restaurant.data.commons.TimeoutConnectionException
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase
import sd.lemon.food.restaurant.domain.order.model.Order
import sd.lemon.food.restaurant.domain.order.model.OrderIdRequest
import sd.lemon.food.restaurant.utils.TimeUtil

class OrderDetailsPresenter(
    cancelOrderUseCase: CancelOrderUseCase,
    private val acceptOrderUseCase: AcceptOrderUseCase,
    private val completeOrderUseCase: CompleteOrderUseCase,
    private val getOrderByIdUseCase: GetOrderByIdUseCase, private val restaurantSession: Session) {
    /**
     * acceptOrder, completeOrder, openCancelReasons and showActionsForStatus throw
     * UninitializedPropertyAccessException if they are called before setOrder.
     */
    private lateinit var order: Order
    private var view: OrderDetailsView? = null
    private var deliveryDate: Calendar? = null
    private val restaurantId: String?
    private val subscriptions = CompositeSubscription()

    init {
        // Read once at construction; the !! throws if the session holds no restaurant.
        restaurantId = restaurantSession.restaurant!!.restaurantId
    }

    fun setView(view: OrderDetailsView) {
        this.view = view
    }

    fun setOrder(_order: Order) {
        order = _order
        view?.showUser(_order.user)

        view?.showOrder(order)

        // Prices are shown only when every item has an itemId, and a null or empty item list
        // counts as passing because all is true on an empty list.
        if (_order.orderItems.orEmpty().all({ it.itemId != null })) {
            val totalOrderPrice = _order.orderPrice
            // The amount due to the restaurant, when present, is treated as the price before
            // discounts; otherwise the order price stands in for it.
            val priceBeforeDiscount = if (_order.restaurantOrderAmountDue != null)
                _order.restaurantOrderAmountDue
            else totalOrderPrice
            // The second price is passed only when it differs. For example, amount due 100 and
            // orderPrice 80 gives (100, 80), while 100 and 100, or a null orderPrice, gives (100,
            // null).
            view?.showOrderPrice(priceBeforeDiscount, if (totalOrderPrice == null || priceBeforeDiscount?.compareTo(totalOrderPrice) == 0) null else totalOrderPrice)
        } else {
            view?.hideOrderPrice()
        }
        view?.hideCompleteAction()
        // Each call adds a new interval to subscriptions, so calling setOrder twice runs two
        // pollers.
        startStatusPolling()

        // The server time is read as GMT and formatted for display, and it is skipped when null or
        // empty.
        if (_order.estimatedReadyAt != null && !TextUtils.isEmpty(_order.estimatedReadyAt)) {
            view?.showEstimatedReadyTime(TimeUtil.formatForHuman(TimeUtil.getGMTTime(_order.estimatedReadyAt!!)))
        }
        if (_order.note != null) {
            view?.showNote(_order.note!!)
        }
        if (_order.restaurantDeliveryOfferCost != null) {
            view?.showDeliveryOfferCost(_order.restaurantDeliveryOfferCost!!)
        }

        if (_order.restaurantDeliveryPromoCodeCost != null) {
            view?.showDeliveryPromoCodeCost(_order.restaurantDeliveryPromoCodeCost!!)
        }
        if (_order.restaurantOrderPromoCodeCost != null) {
            view?.showOrderPromoCodeCost(_order.restaurantOrderPromoCodeCost!!)
        }
        if (_order.restaurantOrderOfferCost != null) {
            view?.showOrderOfferCost(_order.restaurantOrderOfferCost!!)
        }
    }

    fun acceptOrder() {
        // A later-delivery order cannot be accepted until setDeliveryDate has supplied a date.
        if (order.deliveryOption == Order.DELIVERY_OPTION_LATER && deliveryDate == null) {
            view?.showValidationMessage(R.string.delivery_date_required_message)
        } else {
            view?.showLoading()
            // It stays null for immediate delivery; otherwise the chosen Calendar is sent as a UTC
            // string.
            val deliveryTime: String?
            if (deliveryDate != null) {
                deliveryTime = TimeUtil.getUTCTime(deliveryDate!!)
            } else {
                deliveryTime = null
            }
            // The work runs on io and the callbacks on the main thread; the !! on restaurantId and
            // orderId throws before any request is made if either is null.
            acceptOrderUseCase.execute(AcceptOrderUseCase.Request(restaurantId!!, order.orderId!!,
                    deliveryTime)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                // The status is set locally rather than refetched, so updateStatusActions sees
                // ACCEPTED_BY_STORE at once.
                order.statusId = Order.Status.ACCEPTED_BY_STORE.value
                view?.hideActionProgress()
                updateStatusActions()
            }, { e1 ->
                view?.hideActionProgress()
                // Timeouts and lost connections get fixed messages, and anything else shows the
                // exception's own message.
                if (e1 is TimeoutConnectionException) {
                    view?.showTimeoutMessage()
                } else if (e1 is ClientConnectionException) {
                    view?.showErrorMessage(R.string.error_no_internet)
                } else {
                    view?.showErrorMessage(e1.message)
                }
            })
        }
    }

    fun openCancelReasons() {
        view?.openCancelReasons(order.orderId)
    }

    fun unsubscribe() {
        subscriptions.unsubscribe()
    }

    fun completeOrder() {
        view?.showLoading()
        // Unlike acceptOrder, the ids are passed without !!, so nulls reach OrderIdRequest.
        completeOrderUseCase.execute(OrderIdRequest(restaurantId, order.orderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Marks the local order as ready so updateStatusActions switches to the ready
                    // actions.
                    order.statusId = Order.Status.READY_BY_STORE.value
                    view?.hideActionProgress()
                    updateStatusActions()
                }, { e1 ->
                    view?.hideActionProgress()
                    if (e1 is TimeoutConnectionException) {
                        view?.showTimeoutMessage()
                    } else if (e1 is ClientConnectionException) {
                        view?.showErrorMessage(R.string.error_no_internet)
                    } else {
                        view?.showErrorMessage(e1.message)
                    }
                })
    }

    fun setDeliveryDate(date: Calendar) {
        deliveryDate = date
        // formatForHuman receives a copy, so anything it changes on that Calendar leaves the
        // stored deliveryDate untouched.
        view?.showDeliveryDate(TimeUtil.formatForHuman(date.clone() as Calendar))
    }

    /**
     * A null status, or any status other than PENDING or ACCEPTED_BY_STORE, falls through to the
     * final two calls that hide the complete action and the date picker.
     */
    fun showActionsForStatus() {
        if (order.status != null) {
            when (order.status) {
                Order.Status.PENDING -> {
                    view?.showPendingActions()
                    view?.hideCompleteAction()
                    // The date picker is offered only for later delivery, matching the check in
                    // acceptOrder.
                    if (order.deliveryOption == Order.DELIVERY_OPTION_LATER) {
                        view?.showDeliveryDatePicker()
                    } else {
                        view?.hideDeliveryDatePicker()
                    }
                    return
                }
                Order.Status.ACCEPTED_BY_STORE -> {
                    view?.showAcceptedActions()
                    view?.showCompleteAction()
                    view?.hideDeliveryDatePicker()
                    return
                }
                else -> {
                }
            }
        }
        view?.hideCompleteAction()
        view?.hideDeliveryDatePicker()
    }

    fun detachView() {
        view = null
    }

    private fun startStatusPolling() {
        // The first tick comes after 1 second and later ticks every 8 seconds. Ticks arriving
        // while the main thread is busy are dropped, and each tick that gets through starts one
        // loadOrderStatus.
        subscriptions.add(Observable.interval(1, 8, TimeUnit.SECONDS).subscribeOn(rx.schedulers.Schedulers.newThread()).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe { loadOrderStatus() })
    }

    private fun loadOrderStatus() {
        // It is declared before assignment so the callbacks can remove their own subscription once
        // the fetch finishes, which keeps subscriptions from growing with every tick.
        var statusSubscription: Subscription? = null
        statusSubscription = getOrderByIdUseCase.execute(GetOrderByIdUseCase.Request(order.orderId!!)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(
                { order ->
                    statusSubscription?.let { subscriptions.remove(it) }
                    // The lambda's order is the freshly fetched one and shadows the field. It is
                    // used only to detect a cancellation and is never stored, so the local order
                    // keeps its old status.
                    if (order.status === Order.Status.CANCELED_BY_CLIENT || order.status === Order.Status.CANCELED_BY_SUPERVISOR || order.status === Order.Status.CANCELED_BY_CLIENT) {
                        view?.notifyOrderCanceled()
                    }
                }) { e1 ->
            statusSubscription?.let { subscriptions.remove(it) }
            if (e1 is TimeoutConnectionException) {
                view?.showTimeoutMessage()
            } else if (e1 is ClientConnectionException) {
                view?.showErrorMessage(R.string.error_no_internet)
            } else if (e1 is ApiException) {
                view?.showErrorMessage(e1.apiErrorResponse.message)
            } else {
                view?.showErrorMessage(e1.message ?: "")
            }
        }
        // Tracking the in-flight fetch lets unsubscribe cancel it along with the polling.
        subscriptions.add(statusSubscription)
    }

    private fun updateStatusActions() {
        // Other statuses leave the action buttons as they are.
        if (order.status === Order.Status.ACCEPTED_BY_STORE) {
            view?.showAcceptedActions()
        } else if (order.status === Order.Status.READY_BY_STORE) {
            view?.showReadyActions()
        }
    }

    companion object {
        private val TAG = "OrderDetails"
    }
}
