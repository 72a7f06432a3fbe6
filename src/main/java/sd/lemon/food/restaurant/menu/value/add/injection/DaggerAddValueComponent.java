/*
 * Implements AddValueComponent by linking the AddValueModule factories into a chain of providers
 * and feeding the resulting presenter and session into an AddValueActivity. The Builder collects
 * the module and the AppComponent, then the constructor runs initialize, which builds providers in
 * dependency order from view and Retrofit up to the presenter. Module-backed providers are wrapped
 * in DoubleCheck, so each object is created at most once per component, while Retrofit, converter
 * and session are fetched from the AppComponent on every request.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;
import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;
import sd.lemon.food.restaurant.menu.value.add.AddValueActivity;
import sd.lemon.food.restaurant.menu.value.add.AddValueActivityInjector;
import sd.lemon.food.restaurant.menu.value.add.AddValuePresenter;
import sd.lemon.food.restaurant.menu.value.add.AddValueView;

public final class DaggerAddValueComponent implements AddValueComponent {
  private Provider<AddValueView> viewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ValuesRetrofitService> serviceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<ValueRepository> repositoryProvider;

  private Provider<AddValueUseCase> addUseCaseProvider;

  private Provider<UpdateValueUseCase> updateUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<AddValuePresenter> presenterProvider;

  /**
   * Kept beyond initialize because injectActivity reads the session from it directly on each
   * injection.
   */
  private final AppComponent appComponent;

  private DaggerAddValueComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after those of the providers it hands to a factory, since factories
   * keep the reference they receive; moving one earlier would store null and throw on the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.module));

    this.retrofitProvider = new FoodApiRetrofitProvider(builder.appComponent);

    this.serviceProvider =
        DoubleCheck.provider(ServiceFactory.create(builder.module, retrofitProvider));

    this.converterProvider = new ResponseBodyConverterProvider(builder.appComponent);

    // Both use-case providers below receive this single DoubleCheck, so the add and update use
    // cases share one ValuesApi instance.
    this.repositoryProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.module, serviceProvider, converterProvider));

    this.addUseCaseProvider =
        DoubleCheck.provider(AddUseCaseFactory.create(builder.module, repositoryProvider));

    this.updateUseCaseProvider =
        DoubleCheck.provider(UpdateUseCaseFactory.create(builder.module, repositoryProvider));

    this.sessionProvider = new SessionProvider(builder.appComponent);

    // The first get() here runs the whole chain: view, then the add use case (service with its
    // Retrofit lookup, converter lookup, repository), then the update use case reusing the cached
    // repository, then the session.
    this.presenterProvider =
        DoubleCheck.provider(PresenterFactory.create(builder.module, viewProvider, addUseCaseProvider, updateUseCaseProvider, sessionProvider));
  }

  @Override
  public void inject(AddValueActivity activity) {
    injectActivity(activity);
  }

  private AddValueActivity injectActivity(AddValueActivity instance) {
    BaseActivity_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    // Because presenterProvider caches, a second inject on the same component hands over the same
    // presenter, whose view is the module's activity; both session fields come from separate
    // appComponent.session() calls rather than sessionProvider.
    AddValueActivityInjector.injectPresenter(instance, presenterProvider.get());
    AddValueActivityInjector.injectSessionManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AddValueModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module is checked before appComponent, so if both are missing the message names
     * AddValueModule.
     */
    public AddValueComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddValueModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddValueComponent(this);
    }

    public Builder module(AddValueModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's food API Retrofit to a Provider without caching; each get() asks the
   * AppComponent again and throws if it returns null.
   */
  private static class FoodApiRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    FoodApiRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.foodApiRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached pattern for the converter from error response bodies to ApiErrorResponse that
   * ValuesApi receives.
   */
  private static class ResponseBodyConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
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
   * Same uncached pattern for the Session passed to the presenter.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(
          appComponent.session(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
