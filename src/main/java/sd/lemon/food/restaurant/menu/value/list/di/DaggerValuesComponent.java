/*
 * Wires the values-list screen's objects together and injects them into a ValuesActivity. A
 * Builder takes a ValuesModule and an AppComponent, and both are required. The private constructor
 * then calls initialize, which chains providers in this order: Retrofit and the error converter,
 * then the service, the repository, the two use cases and finally the presenter. Each
 * module-backed provider is wrapped in DoubleCheck, so it builds its object once per component
 * instance. The Session, Retrofit and converter adapters ask the AppComponent again on every get.
 * inject fills the activity's session and presenter.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;
import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.FetchValuesUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivity;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivityInjector;
import sd.lemon.food.restaurant.menu.value.list.ValuesPresenter;
import sd.lemon.food.restaurant.menu.value.list.ValuesView;

public final class DaggerValuesComponent implements ValuesComponent {
  /**
   * The provider fields are non-final because initialize assigns them after construction rather
   * than at declaration.
   */
  private Provider<Session> sessionProvider;

  private Provider<ValuesView> valuesViewProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ValuesRetrofitService> valuesServiceProvider;

  private Provider<ValueRepository> valueRepositoryProvider;

  private Provider<FetchValuesUseCase> fetchValuesUseCaseProvider;

  private Provider<DeleteValueUseCase> deleteValueUseCaseProvider;

  private Provider<ValuesPresenter> valuesPresenterProvider;

  /**
   * Kept so injectValuesActivity can read the session straight from the AppComponent.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives provider references, so a provider must be
   * assigned before it is passed on. For example, valueRepositoryProvider needs converterProvider
   * and valuesServiceProvider set first, or it would hold null and fail on its first get.
   */
  private void initialize(final ValuesModule valuesModule, final AppComponent appComponent) {
    this.sessionProvider = new SessionProvider(appComponent);
    // DoubleCheck memoizes: the first get runs the factory and later calls return the same
    // instance. Because of this, the presenter and both use cases share one repository and one
    // service.
    this.valuesViewProvider = DoubleCheck.provider(ValuesViewFactory.create(valuesModule));
    this.converterProvider = new ConverterProvider(appComponent);
    this.retrofitProvider = new RetrofitProvider(appComponent);
    this.valuesServiceProvider =
        DoubleCheck.provider(ValuesServiceFactory.create(valuesModule, retrofitProvider));
    this.valueRepositoryProvider =
        DoubleCheck.provider(
            ValueRepositoryFactory.create(
                valuesModule, converterProvider, valuesServiceProvider));
    this.fetchValuesUseCaseProvider =
        DoubleCheck.provider(FetchValuesUseCaseFactory.create(valuesModule, valueRepositoryProvider));
    this.deleteValueUseCaseProvider =
        DoubleCheck.provider(DeleteValueUseCaseFactory.create(valuesModule, valueRepositoryProvider));
    this.valuesPresenterProvider =
        DoubleCheck.provider(
            ValuesPresenterFactory.create(
                valuesModule,
                sessionProvider,
                valuesViewProvider,
                fetchValuesUseCaseProvider,
                deleteValueUseCaseProvider));
  }

  /**
   * The session comes directly from appComponent.session() with the same null check, not through
   * sessionProvider. The presenter comes from the memoized provider, so injecting several times
   * through one component hands out the same presenter.
   */
  private ValuesActivity injectValuesActivity(ValuesActivity instance) {
    BaseActivity_MembersInjector.injectMSession(
        instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    ValuesActivityInjector.injectPresenter(instance, valuesPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ValuesActivity activity) {
    injectValuesActivity(activity);
  }

  /**
   * Reachable only through Builder.build, which has already checked that both arguments are
   * non-null.
   */
  private DaggerValuesComponent(ValuesModule valuesModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(valuesModule, appComponent);
  }

  /**
   * Adapts AppComponent.foodApiRetrofit() to a Provider; a null result throws with the given
   * message instead of flowing into the service factory.
   */
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.foodApiRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for AppComponent.responseBodyConverter(), the converter the repository uses to read
   * error bodies.
   */
  private static final class ConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class SessionProvider implements Provider<Session> {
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
   * The setters reject null immediately, and build throws if either setter was never called; the
   * call order does not matter.
   */
  public static final class Builder {
    private ValuesModule valuesModule;

    private AppComponent component;

    private Builder() {}

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ValuesComponent build() {
      Preconditions.checkBuilderRequirement(valuesModule, ValuesModule.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerValuesComponent(valuesModule, component);
    }

    public Builder valuesModule(ValuesModule valuesModule) {
      this.valuesModule = Preconditions.checkNotNull(valuesModule);
      return this;
    }
  }
}
