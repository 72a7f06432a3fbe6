/*
 * Loads a restaurant's balance transactions page by page and reports the results to the view.
 * refresh resets to page zero and loadNextPage advances the counter; both go through
 * fetchTransactions, which runs the use case on an io thread and delivers on the main thread. Page
 * zero results replace the list, later pages append, and a null or empty result reports empty.
 * Failures are mapped by exception type to a timeout, an API error message, a login redirect or a
 * generic message.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ConnectionException;
import sd.lemon.food.restaurant.data.commons.UnAuthorizedException;
import sd.lemon.food.restaurant.domain.balance.BalanceTransaction;
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase;

public class BalanceTransactionsPresenter {

    private final BalanceTransactionsView view;
    private final GetBalanceTransactionsListUseCase useCase;
    private final Session session;

    /**
     * Zero-based index of the most recent request; pageSize sets 10 rows per request.
     */
    private int page;
    private int pageSize = 10;

    public BalanceTransactionsPresenter(BalanceTransactionsView view, GetBalanceTransactionsListUseCase useCase, Session session) {
        this.view = view;
        this.useCase = useCase;
        this.session = session;
        page = 0;
    }

    private void fetchTransactions() {

        // The restaurant id is read from the session each time a request is built.
        GetBalanceTransactionsListUseCase.Request request = new GetBalanceTransactionsListUseCase.Request(session.getRestaurant().getRestaurantId(),
                pageSize,
                page
        );

        // Captured so the callbacks know which page they answer, even if refresh or loadNextPage
        // has changed page since.
        final int requestedPage = page;
        useCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<BalanceTransaction>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no newer request moved the counter: if page 2 fails
                        // while page is still 2, page becomes 1 and the next loadNextPage asks for
                        // 2 again.
                        if (requestedPage > 0 && page == requestedPage) {
                            page = requestedPage - 1;
                        }
                        if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ApiException) {
                            // The message comes from the parsed error body the API exception
                            // carries.
                            view.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
                        } else if (e instanceof UnAuthorizedException) {
                            view.redirectToLoginPage();
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BalanceTransaction> transactions) {
                        if (transactions != null && transactions.size() > 0) {
                            // Chooses replace or append by the page this response answers, not by
                            // the current counter.
                            if (requestedPage == 0) {
                                view.showTransactions(transactions);
                            } else {
                                view.appendTransactions(transactions, true);
                            }
                        } else {
                            view.showEmpty();
                        }
                    }
                });
    }

    public void loadNextPage() {
        page++;
        fetchTransactions();
    }

    public void resume() {
        // Progress shows before the page zero request starts.
        view.showProgress();
        refresh();
    }

    public void refresh() {
        page = 0;
        fetchTransactions();
    }
}
