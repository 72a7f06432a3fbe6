/*
 * Supplies the objects for the balance transactions screen as a chain. The Retrofit instance
 * qualified LemonFoodApi yields BalanceRetrofitService, which together with the error-body
 * converter backs a BalanceApi repository. That repository backs the use case, and the use case,
 * view and session build the presenter. The view is the fragment given to the constructor, so the
 * presenter reports to that same fragment, and every provider is marked PerActivity.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.balance.BalanceApi;
import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsPresenter;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsView;

public class BalanceTransactionsModule {

    private BalanceTransactionsFragment fragment;

    public BalanceTransactionsModule(BalanceTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @PerActivity
    public BalanceTransactionsPresenter providePresenter(BalanceTransactionsView view, GetBalanceTransactionsListUseCase useCase, Session session) {
        return new BalanceTransactionsPresenter(view, useCase, session);
    }

    @PerActivity
    public BalanceTransactionsView provideView() {
        return fragment;
    }

    @PerActivity
    public GetBalanceTransactionsListUseCase provideUseCase(BalanceRepository repository) {
        return new GetBalanceTransactionsListUseCase(repository);
    }

    @PerActivity
    public BalanceRepository provideRepository(BalanceRetrofitService balanceService, Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
        // The converter lets the repository turn error response bodies into ApiErrorResponse
        // objects.
        return new BalanceApi(balanceService, errorResponseConverter);
    }

    @PerActivity
    public BalanceRetrofitService provideRetrofitService(@LemonFoodApi Retrofit retrofit) {
        // Retrofit creates an implementation of the BalanceRetrofitService interface from its
        // declared endpoints.
        return retrofit.create(BalanceRetrofitService.class);
    }

}
