/*
 * Builds the object graph for the SMS verification screen and injects it into
 * SmsVerificationFragment. The builder requires both a SmsVerificationModule and an AppComponent,
 * and the constructor wires every provider once in initialize(). Retrofit, the error converter and
 * the Session come from the AppComponent through small adapter providers. The view, users service,
 * repository, both use cases and the presenter come from the module, each wrapped in DoubleCheck
 * so it is built at most once per component and shared.
 */
package sd.lemon.food.restaurant.smsverification.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.smsverification.SmsVerificationFragment;
import sd.lemon.food.restaurant.smsverification.SmsVerificationFragmentMembersInjector;
import sd.lemon.food.restaurant.smsverification.SmsVerificationPresenter;
import sd.lemon.food.restaurant.smsverification.SmsVerificationView;

public final class SmsVerificationComponent implements SmsVerificationInjector {
  private Provider<SmsVerificationView> viewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<OTPUseCase> otpUseCaseProvider;

  private Provider<MobileLoginUseCase> mobileLoginUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<SmsVerificationPresenter> presenterProvider;

  /**
   * Kept beyond initialize() because injectFragment reads the session from it directly.
   */
  private final AppComponent appComponent;

  private SmsVerificationComponent(
      SmsVerificationModule smsVerificationModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(smsVerificationModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures provider fields when it is created, so a provider must be
   * assigned before any factory that depends on it, or that factory would hold null.
   */
  private void initialize(
      final SmsVerificationModule smsVerificationModuleParam, final AppComponent appComponentParam) {
    this.viewProvider = DoubleCheck.provider(SmsVerificationViewFactory.create(smsVerificationModuleParam));
    // Not memoized; each get() asks the AppComponent again, but only the DoubleCheck-wrapped
    // service provider calls it, so it runs once per component.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.usersRetrofitServiceProvider =
        DoubleCheck.provider(
            UsersRetrofitServiceFactory.create(
                smsVerificationModuleParam, retrofitProvider));
    this.converterProvider = new ErrorConverterProvider(appComponentParam);
    this.usersRepositoryProvider =
        DoubleCheck.provider(
            UsersRepositoryFactory.create(
                smsVerificationModuleParam, usersRetrofitServiceProvider, converterProvider));
    // The OTP and mobile login use cases both draw on the same memoized repository provider, so
    // they share one UsersRepository.
    this.otpUseCaseProvider =
        DoubleCheck.provider(OTPUseCaseFactory.create(smsVerificationModuleParam, usersRepositoryProvider));
    this.mobileLoginUseCaseProvider =
        DoubleCheck.provider(
            MobileLoginUseCaseFactory.create(
                smsVerificationModuleParam, usersRepositoryProvider));
    // Not memoized; it is read once when the presenter is first built.
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            SmsVerificationPresenterFactory.create(
                smsVerificationModuleParam,
                viewProvider,
                otpUseCaseProvider,
                mobileLoginUseCaseProvider,
                sessionProvider));
  }

  /**
   * The first presenterProvider.get() builds the whole chain: view, Retrofit, users service,
   * repository, both use cases, then the presenter. Later calls on this component return that same
   * presenter, so injecting two fragments with one component hands them one presenter. The session
   * is read from appComponent directly, not via sessionProvider.
   */
  private SmsVerificationFragment injectFragment(SmsVerificationFragment instance) {
    SmsVerificationFragmentMembersInjector.injectSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    SmsVerificationFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public SmsVerificationFragment inject(SmsVerificationFragment smsVerificationFragment) {
    injectFragment(smsVerificationFragment);
    return smsVerificationFragment;
  }

  /**
   * Adapts the AppComponent's responseBodyConverter() to a Provider, failing with
   * NullPointerException on null.
   */
  private static class ErrorConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ErrorConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts identityApiRetrofit() to a Provider, so the users service is built on that Retrofit
   * instance.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.identityApiRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the AppComponent's session() to a Provider for the presenter factory.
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

  /**
   * build() throws IllegalStateException if either setter was never called.
   */
  public static final class Builder {
    private SmsVerificationModule smsVerificationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SmsVerificationInjector build() {
      Preconditions.checkBuilderRequirement(smsVerificationModule, SmsVerificationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmsVerificationComponent(smsVerificationModule, appComponent);
    }

    public Builder smsVerificationModule(SmsVerificationModule smsVerificationModule) {
      // A null argument fails at once with NullPointerException; a second call replaces the
      // earlier module.
      this.smsVerificationModule = Preconditions.checkNotNull(smsVerificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
