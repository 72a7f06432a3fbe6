/*
 * Wires the balance transactions screen: a builder collects the module and the app-level
 * component, the constructor builds a chain of providers once, and inject gives a fragment its
 * presenter and session. Steps backed by the module are wrapped with DoubleCheck, so each one is
 * built on first request and then reused for the life of this component. Retrofit, the error
 * converter and the session are fetched from the app component on every request. Building the
 * presenter pulls the view, the use case and the session, and the use case in turn pulls the
 * repository, the service and the converter.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.domain.balance.BalanceRepository;
import sd.lemon.food.restaurant.domain.balance.GetBalanceTransactionsListUseCase;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsPresenter;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsView;
import sd.lemon.food.restaurant.mypoints.balancetransactions.FragmentMembersInjector;

@SuppressWarnings("unchecked")
public final class BalanceTransactionsComponentImpl implements BalanceTransactionsComponent {

    private Provider<BalanceTransactionsView> view;
    private Provider<Retrofit> retrofitProvider;
    private Provider<BalanceRetrofitService> balanceRetrofitServiceProvider;
    private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;
    private Provider<BalanceRepository> balanceRepositoryProvider;
    private Provider<GetBalanceTransactionsListUseCase> useCaseProvider;
    private Provider<Session> sessionProvider;
    private Provider<BalanceTransactionsPresenter> presenterProvider;
    /**
     * Kept as a field, not only used in initialize, because injectBalanceTransactionsFragment
     * reads the session from it directly at each injection.
     */
    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BalanceTransactionsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is rejected here with a NullPointerException, before build is reached.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(BalanceTransactionsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both setters must have been called; checkBuilderRequirement throws IllegalStateException
         * naming the missing type, so a builder with only the module set fails here rather than
         * during injection.
         */
        public BalanceTransactionsComponent build() {
            Preconditions.checkBuilderRequirement(module, BalanceTransactionsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BalanceTransactionsComponentImpl(module, appComponent);
        }
    }

    /**
     * Order matters because each factory keeps the provider references passed to it at creation,
     * so a provider must be assigned before any line that passes it on; moving the presenter line
     * above the use case line would hand it a null provider that fails at the first get.
     */
    private void initialize(final BalanceTransactionsModule module, final AppComponent appComponent) {

        // DoubleCheck caches the first result, so repeated injections through this component get
        // one view instance.
        this.view = DoubleCheck.provider(ViewFactory.create(module));

        // Not cached, so each get asks the app component again; the service built from it is
        // cached on the next line, so Retrofit is in practice read once per component.
        this.retrofitProvider = new RetrofitProvider(appComponent);

        this.balanceRetrofitServiceProvider = DoubleCheck.provider(RetrofitServiceFactory.create(module, retrofitProvider));

        this.converterProvider = new ConverterProvider(appComponent);

        this.balanceRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(module, balanceRetrofitServiceProvider, converterProvider));

        this.useCaseProvider = DoubleCheck.provider(UseCaseFactory.create(module, balanceRepositoryProvider));

        this.sessionProvider = new SessionProvider(appComponent);

        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module, view, useCaseProvider, sessionProvider));
    }

    @Override
    public BalanceTransactionsFragment inject(BalanceTransactionsFragment fragment) {
        injectBalanceTransactionsFragment(fragment);
        return fragment;
    }

    private BalanceTransactionsFragment injectBalanceTransactionsFragment(BalanceTransactionsFragment instance) {
        // The first call here builds the whole presenter chain; later calls on the same component
        // return the cached presenter, so two fragments injected by one component share it.
        FragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
        // The session is read from the app component on each call rather than through
        // sessionProvider; a null session throws a NullPointerException with the given message.
        FragmentMembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Private so that instances come only from Builder.build, which has already checked both
     * arguments.
     */
    private BalanceTransactionsComponentImpl(BalanceTransactionsModule module, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(module, appComponent);
    }

    /**
     * Like the converter and session providers below, adapts one app component accessor to the
     * Provider interface the factories take, delegating on every get with no caching and turning a
     * null result into a NullPointerException.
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
