/*
 * Builds the object graph for the points activity from a MyPointsModule and the app component,
 * then fills a MyPointsActivity with its session and presenter. In initialize, Retrofit from the
 * app component feeds the service factory, the service and the error converter feed the
 * repository, the repository feeds the GetMyPointsUseCase, and the view, use case and session feed
 * the presenter. Links backed by the module are wrapped in DoubleCheck and built once per
 * component; the three app component links are read again on each request. The builder must
 * receive both inputs before build.
 */
package sd.lemon.food.restaurant.mypoints.component;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetMyPointsUseCase;
import sd.lemon.food.restaurant.mypoints.MyPointsActivity;
import sd.lemon.food.restaurant.mypoints.MyPointsActivityMembersInjector;
import sd.lemon.food.restaurant.mypoints.MyPointsPresenter;
import sd.lemon.food.restaurant.mypoints.MyPointsView;

@SuppressWarnings("unchecked")
public final class MyPointsComponentImpl implements MyPointsComponent {

    private Provider<MyPointsView> view;
    private Provider<Retrofit> retrofitProvider;
    private Provider<BalanceRetrofitService> balanceRetrofitServiceProvider;
    private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;
    private Provider<BalanceRepository> balanceRepositoryProvider;
    private Provider<GetMyPointsUseCase> useCaseProvider;
    private Provider<Session> sessionProvider;
    private Provider<MyPointsPresenter> presenterProvider;
    /**
     * Held for injectMyPointsActivity, which reads the session directly instead of going through
     * sessionProvider.
     */
    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MyPointsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null at once with a NullPointerException, so build only has to check that the
         * setter was called.
         */
        public Builder module(MyPointsModule moduleParam) {
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming MyPointsModule or AppComponent when either setter
         * was skipped.
         */
        public MyPointsComponent build() {
            Preconditions.checkBuilderRequirement(module, MyPointsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MyPointsComponentImpl(module, appComponent);
        }
    }

    /**
     * Assignments follow the dependency chain because each create call copies the provider
     * references it receives; a provider that is still null at that moment would stay null inside
     * the factory.
     */
    private void initialize(final MyPointsModule module, final AppComponent appComponent) {

        // The view is the activity held by the module; caching means every later presenter request
        // sees the same object.
        this.view = DoubleCheck.provider(MyPointsViewFactory.create(module));

        this.retrofitProvider = new RetrofitProvider(appComponent);

        this.balanceRetrofitServiceProvider = DoubleCheck.provider(MyPointsRetrofitServiceFactory.create(module, retrofitProvider));

        this.converterProvider = new ConverterProvider(appComponent);

        // Given the cached service provider and the uncached converter provider; because the
        // repository itself is cached, the converter is read from the app component only when the
        // repository is first built.
        this.balanceRepositoryProvider = DoubleCheck.provider(MyPointsBalanceRepositoryFactory.create(module, balanceRetrofitServiceProvider, converterProvider));

        this.useCaseProvider = DoubleCheck.provider(MyPointsUseCaseFactory.create(module, balanceRepositoryProvider));

        this.sessionProvider = new SessionProvider(appComponent);

        // The session provider is uncached, but here it is read only once, when the cached
        // presenter is first built.
        this.presenterProvider = DoubleCheck.provider(MyPointsPresenterFactory.create(module, view, useCaseProvider, sessionProvider));
    }

    @Override
    public MyPointsActivity inject(MyPointsActivity activity) {
        injectMyPointsActivity(activity);
        return activity;
    }

    /**
     * The base class field gets the session before the presenter is built; a null session throws a
     * NullPointerException at that point. The first presenterProvider.get then builds the whole
     * chain, including the service created from Retrofit.
     */
    private MyPointsActivity injectMyPointsActivity(MyPointsActivity instance) {
        BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
        MyPointsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private MyPointsComponentImpl(MyPointsModule module, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(module, appComponent);
    }

    /**
     * Like the converter and session providers below, delegates to the app component on every get
     * without caching and turns a null into a NullPointerException.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(appComponent.foodApiRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
        private final AppComponent appComponent;

        ConverterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Converter<ResponseBody, ApiErrorResponse> get() {
            return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SessionProvider implements Provider<Session> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Session get() {
            return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
