/*
 * Builds the login screen's object graph and fills a LoginActivity's fields from it. Builder.build
 * needs both a LoginModule and an AppComponent. The constructor keeps the AppComponent and wires
 * providers in dependency order: view, Retrofit, users service, error converter, repository, OTP
 * use case, session, presenter. Providers wrapped by DoubleCheck create their object on the first
 * get and reuse it for this component's lifetime. The three nested providers ask the AppComponent
 * again on every get.
 */
package sd.lemon.food.restaurant.login.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.login.LoginActivityMembersInjector;
import sd.lemon.food.restaurant.login.LoginPresenter;
import sd.lemon.food.restaurant.login.LoginView;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginView> loginViewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<OTPUseCase> otpUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Used directly by injectLoginActivity for the session and locale util, bypassing the provider
   * fields.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider fields assigned above it, so moving a line above
   * its dependencies would pass that factory a null provider. Nothing is built here; objects are
   * created only when injectLoginActivity calls loginPresenterProvider.get, which pulls the view,
   * use case, repository, service and Retrofit in turn.
   */
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam) {
    this.loginViewProvider = DoubleCheck.provider(LoginViewFactory.create(loginModuleParam));
    // Not wrapped in DoubleCheck, so each get calls identityApiRetrofit again; only the service
    // provider built from it caches.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.usersRetrofitServiceProvider = DoubleCheck.provider(UsersRetrofitServiceFactory.create(loginModuleParam, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponentParam);
    this.usersRepositoryProvider = DoubleCheck.provider(UsersRepositoryFactory.create(loginModuleParam, usersRetrofitServiceProvider, converterProvider));
    this.otpUseCaseProvider = DoubleCheck.provider(OTPUseCaseFactory.create(loginModuleParam, usersRepositoryProvider));
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(loginModuleParam, loginViewProvider, otpUseCaseProvider, sessionProvider));
  }

  /**
   * The base activity's session comes straight from the app component, while the presenter gets
   * its session through sessionProvider. Injecting twice with one component gives the same
   * presenter both times, because of DoubleCheck.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(this.appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityMembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
    LoginActivityMembersInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(this.appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public LoginActivity inject(LoginActivity activity) {
    injectLoginActivity(activity);
    return activity;
  }

  /**
   * Private, so the only way in is Builder.build, which has already checked both arguments.
   */
  private DaggerLoginComponent(LoginModule loginModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(loginModuleParam, appComponentParam);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, whereas build rejects a module that was never set.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped; each call makes a separate
     * component with its own cached objects.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }

  /**
   * Each get turns a null from the app component into a NullPointerException carrying the message.
   */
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

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.identityApiRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
