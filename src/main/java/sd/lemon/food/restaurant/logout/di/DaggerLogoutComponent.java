/*
 * Wires the logout service's dependencies. initialize chains providers from the app component's
 * identity Retrofit and error-body converter through the service, repository and use case
 * factories, and inject fills the service's fields through LogoutServiceInjector. The Builder must
 * receive an AppComponent before build. The service, repository and use case are each created once
 * per component and reused on later gets.
 */
package sd.lemon.food.restaurant.logout.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.LogoutUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.logout.LogoutIntentService;
import sd.lemon.food.restaurant.logout.LogoutServiceInjector;

public final class DaggerLogoutComponent implements LogoutComponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UsersRetrofitService> usersRetrofitServiceProvider;

    private Provider<Converter<ResponseBody, ApiErrorResponse>> responseConverterProvider;

    private Provider<UsersRepository> usersRepositoryProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private final AppComponent appComponent;

    private DaggerLogoutComponent(LogoutModule logoutModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(logoutModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are built in dependency order, each wrapping the ones it reads. DoubleCheck caches
     * the first result, so every inject on one component gets the same use case, repository and
     * Retrofit service.
     */
    private void initialize(LogoutModule logoutModule, AppComponent appComponent) {
        // This provider is not cached itself, but only the cached service factory reads it, so the
        // app component's Retrofit is fetched at most once per component.
        this.retrofitProvider = new RetrofitProvider(appComponent);
        this.usersRetrofitServiceProvider =
                DoubleCheck.provider(UsersRetrofitServiceFactory.create(logoutModule, retrofitProvider));
        this.responseConverterProvider = new ResponseConverterProvider(appComponent);
        this.usersRepositoryProvider =
                DoubleCheck.provider(UsersRepositoryFactory.create(
                        logoutModule, usersRetrofitServiceProvider, responseConverterProvider));
        this.logoutUseCaseProvider =
                DoubleCheck.provider(LogoutUseCaseFactory.create(logoutModule, usersRepositoryProvider));
    }

    /**
     * The use case comes from the cached provider, while the session is asked of the app component
     * on each inject; a null session throws here.
     */
    private LogoutIntentService injectLogoutIntentService(LogoutIntentService instance) {
        LogoutServiceInjector.injectUseCase(instance, logoutUseCaseProvider.get());
        Session session = appComponent.session();
        Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable component method");
        LogoutServiceInjector.injectSession(instance, session);

        return instance;
    }

    @Override
    public void inject(LogoutIntentService service) {
        injectLogoutIntentService(service);
    }

    public static final class Builder {
        private LogoutModule logoutModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The builder has no setter for the module, so a new LogoutModule is always made here.
         */
        public LogoutComponent build() {
            if (logoutModule == null) {
                this.logoutModule = new LogoutModule();
            }
            // fails when no app component was set
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLogoutComponent(logoutModule, appComponent);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // A null component is rejected at once rather than at build.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }

    /**
     * Adapts the app component's identity Retrofit accessor to a Provider, failing on a null
     * result.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = appComponent.identityApiRetrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * Same adapter for the app component's converter that turns error bodies into
     * ApiErrorResponse.
     */
    private static class ResponseConverterProvider
            implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
        private final AppComponent appComponent;

        ResponseConverterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Converter<ResponseBody, ApiErrorResponse> get() {
            Converter<ResponseBody, ApiErrorResponse> converter = appComponent.responseBodyConverter();
            Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable component method");
            return converter;
        }
    }
}
