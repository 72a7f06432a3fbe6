/*
 * Loads the cancellation reasons and submits the chosen one, reporting every outcome through
 * CancelReasonsView. start must run before submitCancellation, because it records the dispatch id
 * for the request and the mode that chooses between CancelOrderUseCase and RejectOrderUseCase.
 * Each use case runs on the io scheduler and delivers on the main thread, where a result or an
 * error hides progress and then shows the reasons, closes the screen or shows a message.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ClientConnectionException;
import sd.lemon.food.restaurant.data.commons.TimeoutConnectionException;
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCancelReasonsUseCase;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.domain.order.model.CancelReason;

public class CancelReasonsPresenter {

    private CancelReasonsView view;
    private GetCancelReasonsUseCase getReasonsUseCase;
    private CancelOrderUseCase cancelOrderUseCase;
    private RejectOrderUseCase rejectOrderUseCase;
    /**
     * Supplies the restaurant id that each submission sends.
     */
    private Session sessionManager;
    private CancelReasonsFragment.Mode mode;
    private String dispatchId;

    public CancelReasonsPresenter(CancelReasonsView view,
                                  GetCancelReasonsUseCase getReasonsUseCase,
                                  CancelOrderUseCase cancelOrderUseCase, RejectOrderUseCase rejectOrderUseCase,
                                  Session sessionManager) {
        this.view = view;
        this.getReasonsUseCase = getReasonsUseCase;
        this.cancelOrderUseCase = cancelOrderUseCase;
        this.rejectOrderUseCase = rejectOrderUseCase;
        this.sessionManager = sessionManager;
    }

    public void loadReasons(){
        // Progress is hidden again in both onNext and onError below.
        view.showProgress();
        GetCancelReasonsUseCase.Request request = new GetCancelReasonsUseCase.Request();
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on an
        // io thread while observeOn moves the callbacks to the main thread, where view updates are
        // allowed.
        getReasonsUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<CancelReason>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        // Errors map as follows: a timeout calls showTimeoutMessage, a client
                        // connection failure shows the no-internet string resource, and any other
                        // error shows the throwable's own message.
                        if (throwable instanceof TimeoutConnectionException) {
                            view.showTimeoutMessage();
                        } else if (throwable instanceof ClientConnectionException) {
                            view.showErrorMessage(R.string.error_no_internet);
                        }else {
                            view.showErrorMessage(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<CancelReason> cancelReasons) {
                        // Each emitted list is appended by the view, so the view expects the use
                        // case to emit one list per load.
                        view.hideProgress();
                        view.showReasons(cancelReasons);
                    }
                });
    }

    public void start(String dispatchId, CancelReasonsFragment.Mode mode) {
        // Both fields are stored before loading starts, and submitCancellation later reads them.
        this.dispatchId = dispatchId;
        this.mode = mode;
        loadReasons();
    }

    /**
     * One subscriber class serves both cancel and reject; an emitted Void means success, and the
     * view then finishes with RESULT_OK.
     */
    private class FinishObserver extends Subscriber<Void> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            view.hideProgress();
            // Uses the same error mapping as loadReasons.
            if (throwable instanceof TimeoutConnectionException) {
                view.showTimeoutMessage();
            } else if (throwable instanceof ClientConnectionException) {
                view.showErrorMessage(R.string.error_no_internet);
            }else {
                view.showErrorMessage(throwable.getMessage());
            }
        }

        @Override
        public void onNext(Void aVoid) {
            view.hideProgress();
            view.finishScreen();

        }
    }


    public void submitCancellation(Integer cancelReason) {
        view.showProgress();
        // The request combines the restaurant id from the session, the dispatch id saved by start
        // and the chosen reason id.
        CancelOrderUseCase.Request request =
                new CancelOrderUseCase.Request(sessionManager.getRestaurant().getRestaurantId(),
                        dispatchId, cancelReason);
        // The same request object goes to whichever use case the mode selects.
        if (mode == CancelReasonsFragment.Mode.CANCEL) {
            cancelOrderUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FinishObserver());
        } else if (mode == CancelReasonsFragment.Mode.REJECT) {
            rejectOrderUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FinishObserver());
        }
    }
}
