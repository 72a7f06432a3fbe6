/*
 * Drives an OrderView from the restaurant session and two use cases, one that loads the
 * restaurant's status and one that updates it. Work runs on the io scheduler and results come back
 * on the Android main thread, and every subscription goes into one CompositeSubscription. Calls
 * reach a view only after attachView. detachView drops the view and clears the subscriptions, so
 * pending results are discarded.
 */
package sd.lemon.food.restaurant.orders.presentation

import android.util.Log
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.lemon.food.restaurant.application.Session
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantStatus
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantStatusUseCase
import sd.lemon.food.restaurant.domain.restaurant.UpdateStatusRequest
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus

class OrderPresenter(private val updateStatusUseCase: UpdateRestaurantStatusUseCase, private val getStatusUseCase: GetRestaurantStatus, private val restaurantSession: Session) {
    private var view: OrderView? = null
    private val subscriptions = CompositeSubscription()

    fun attachView(view: OrderView?){
        this.view = view
    }

    fun showRestaurantDetails() {
        view?.showRestaurantInfo(restaurantSession.user.fullName, restaurantSession.restaurant.name)
    }

    fun loadRestaurantStatus() {
        // The !! throws NullPointerException if the session has no restaurant id.
        val request = GetRestaurantStatus.Request(restaurantSession.restaurant.restaurantId!!)
        val subscription = getStatusUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    status ->
                    view?.showProgress()
                    view?.showStatus(status)
                    view?.hideProgress()
                    view?.showOrderStatus(status.status)
                }, {
                    throwable ->
                    Log.e(TAG, throwable?.message)
                    // A null message becomes an empty string because showErrorMessage takes a
                    // non-null String.
                    view?.showErrorMessage(throwable.message ?: "")
                })
        subscriptions.add(subscription)
    }

    fun logout(){
        view?.logout()
    }

    fun updateStatus(statusCode: Int) {
        // The view shows the requested status at once, before the server answers; a later error
        // only shows a message and does not restore the previous status.
        view?.showOrderStatus(RestaurantStatus.Status.fromValue(statusCode))
        val request = UpdateStatusRequest(restaurantSession.restaurant.restaurantId, statusCode)
        val updateSubscription = updateStatusUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    response ->
                    view?.onStatusUpdated(RestaurantStatus.Status.fromValue(statusCode))
                }, {
                    error ->
                    Log.e(TAG,error?.message)
                    view?.showErrorMessage(error.message ?:"")
                })
        subscriptions.add(updateSubscription)
    }

    fun detachView() {
        view = null
        // clear, unlike unsubscribe, leaves the composite usable, so the presenter can be attached
        // again and start new loads.
        subscriptions.clear()
    }

    companion object {
        private val TAG = "OrderPresenter"
    }
}
