/*
 * Holds the points activity and supplies each link of its graph: the activity as view, a
 * BalanceRetrofitService created by Retrofit, a BalanceApi repository over it, a
 * GetMyPointsUseCase over the repository, and a presenter combining view, use case and session.
 * Every method except the view one builds a new object per call; reuse comes only from the
 * DoubleCheck wrappers in MyPointsComponentImpl.
 */
package sd.lemon.food.restaurant.mypoints.component;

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
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;
import sd.lemon.food.restaurant.mypoints.MyPointsActivity;
import sd.lemon.food.restaurant.mypoints.MyPointsPresenter;
import sd.lemon.food.restaurant.mypoints.MyPointsView;

public class MyPointsModule {
    /**
     * The activity the presenter will hold as its view; it must implement MyPointsView, because
     * provideMyPointsView returns it unchanged.
     */
    private MyPointsActivity activity;

    public MyPointsModule(MyPointsActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public MyPointsView provideMyPointsView() {
        return activity;
    }

    @PerActivity
    public MyPointsPresenter provideMyPointsPresenter(MyPointsView view, GetMyPointsUseCase useCase, Session session) {
        return new MyPointsPresenter(view, useCase, session);
    }

    @PerActivity
    public GetMyPointsUseCase provideGetMyPointsUseCase(BalanceRepository balanceRepository) {
        return new GetMyPointsUseCase(balanceRepository);
    }

    @PerActivity
    public BalanceRepository provideBalanceRepository(BalanceRetrofitService balanceRetrofitService, Converter<ResponseBody, ApiErrorResponse> apiErrorResponseConverter) {
        return new BalanceApi(balanceRetrofitService, apiErrorResponseConverter);
    }

    /**
     * The qualifier selects the Retrofit bound under LemonFoodApi; retrofit.create returns an
     * implementation of the service interface whose methods issue the HTTP calls.
     */
    @PerActivity
    public BalanceRetrofitService provideBalanceRetrofitService(@LemonFoodApi Retrofit retrofit) {
        return retrofit.create(BalanceRetrofitService.class);
    }
}
