/*
 * Sends the chosen menu images as an update request for the session's restaurant and reports the
 * outcome to the view. submitUpdate shows the loading indicator, runs the use case on the IO
 * scheduler and delivers the result on the main thread. There, either the success callback or the
 * error handler runs, and the indicator is hidden in both cases. Every subscription goes into one
 * CompositeSubscription so that unsubscribe stops pending work.
 */
package sd.lemon.food.restaurant.menuupdate

import rx.android.schedulers.AndroidSchedulers

import rx.subscriptions.CompositeSubscription

import rx.schedulers.Schedulers

import sd.lemon.food.restaurant.application.Session
import sd.lemon.food.restaurant.commons.ErrorHandler
import sd.lemon.food.restaurant.domain.menu.menuupdate.SubmitUpdateRequestUseCase

class MenuUpdatePresenter(private val useCase: SubmitUpdateRequestUseCase,
                          private val errorHandler: ErrorHandler,
                          private val view: MenuUpdateView,
                          private val session: Session){

    private val subscriptions = CompositeSubscription()

    /**
     * A CompositeSubscription that has been unsubscribed unsubscribes anything added to it later
     * right away, so later submitUpdate calls deliver nothing.
     */
    fun unsubscribe() = subscriptions.unsubscribe()

    fun submitUpdate(images: List<String>){
        val request = SubmitUpdateRequestUseCase.Request(session.restaurant.restaurantId, images)
        view.toggleLoadingIndicator(true)
        val subscription = useCase.execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onSubmitSuccess()
                    view.toggleLoadingIndicator(false)
                }, {
                    errorHandler.handle(view, it)
                    view.toggleLoadingIndicator(false)
                })
        subscriptions.add(subscription)
    }
}
