/*
 * Loads the restaurant's points balance for a MyPointsView and routes the result or failure back
 * to it. loadBalance runs the use case off the main thread, and a private subscriber turns the
 * outcome into view calls. Every started subscription is held in one composite, so unsubscribe can
 * cancel them together.
 */
package sd.lemon.food.restaurant.mypoints;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ConnectionException;
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;
import sd.lemon.food.restaurant.domain.balance.MyPoints;

public class MyPointsPresenter {

    private final MyPointsView view;
    private final GetMyPointsUseCase balanceUseCase;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final Session session;

    public MyPointsPresenter(MyPointsView view, GetMyPointsUseCase balanceUseCase, Session session) {
        this.view = view;
        this.balanceUseCase = balanceUseCase;
        this.session = session;
    }

    public void loadBalance() {
        this.view.showProgress();
        // The work runs on the io scheduler and results come back on the main thread, because the
        // subscriber touches views; the restaurant id comes from the current session.
        Subscription balanceSubscription = this.balanceUseCase.execute(new GetMyPointsUseCase.Request(this.session.getRestaurant().getRestaurantId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BalanceSubscriber());
        subscriptions.add(balanceSubscription);
    }


    public void unsubscribe() {
        // clear cancels pending loads but leaves the composite usable, so loadBalance can still be
        // called afterwards.
        subscriptions.clear();
    }

    private class BalanceSubscriber extends Subscriber<MyPoints> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.hideProgress();

            // Progress is hidden first on every path. Connection failures get the timeout text,
            // API errors get the server's message, and anything else gets the throwable's own
            // message.
            if (e instanceof ConnectionException) {
                view.showTimeoutMessage();
            } else if (e instanceof ApiException) {
                String httpErrorResponseMessage = ((ApiException) e).getApiErrorResponse().getMessage();
                view.showErrorMessage(httpErrorResponseMessage);
            } else {
                view.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(MyPoints myPoints) {
            view.hideProgress();
            view.showBalance(myPoints.getBalance());
        }
    }

}
