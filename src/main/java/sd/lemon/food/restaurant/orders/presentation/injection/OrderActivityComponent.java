/*
 * Assembles the order screen's objects from an OrderModule and an AppComponent, then injects them
 * into OrderActivity. initialize chains the providers: Retrofit yields the service, and Context
 * yields Images and then the multipart factory. The service, error converter and multipart factory
 * build the repository, which feeds both status use cases and then, with Session, the presenter.
 * Module-backed bindings are wrapped in DoubleCheck, so each is built once per component on first
 * use. The four nested providers are uncached and ask AppComponent on every call. Instances come
 * only from Builder.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantStatus;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantStatusUseCase;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderActivityMembersInjector;
import sd.lemon.food.restaurant.orders.presentation.OrderPresenter;

public final class OrderActivityComponent implements OrderComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<RestaurantRetrofitService> retrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<Context> contextProvider;

  private Provider<Images> imagesProvider;

  private Provider<RestaurantMultipartFormDataFactory> multipartFactoryProvider;

  private Provider<RestaurantRepository> repositoryProvider;

  private Provider<UpdateRestaurantStatusUseCase> updateUseCaseProvider;

  private Provider<GetRestaurantStatus> statusProvider;

  private Provider<Session> sessionProvider;

  private Provider<OrderPresenter> presenterProvider;

  /**
   * Kept for injectActivity, which reads Session from it directly instead of through
   * sessionProvider.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields as they are at that moment,
   * so a dependency must be assigned before any factory that uses it. Passing a field not yet set
   * would store null and fail on the first get.
   */
  private void initialize(final OrderModule module, final AppComponent appComponent) {
    this.retrofitProvider = new RetrofitProvider(appComponent);
    // DoubleCheck keeps the first result, so one RestaurantRetrofitService exists per component
    // however many consumers ask.
    this.retrofitServiceProvider = DoubleCheck.provider(RetrofitServiceFactory.create(module, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponent);
    this.contextProvider = new ContextProvider(appComponent);
    this.imagesProvider = DoubleCheck.provider(ImagesFactory.create(module, contextProvider));
    this.multipartFactoryProvider = DoubleCheck.provider(
        MultipartFormDataFactoryProvider.create(module, imagesProvider));
    // The repository receives the cached service and multipart factory plus the uncached
    // converter. Because it is cached too, one repository instance backs both
    // updateUseCaseProvider and statusProvider below.
    this.repositoryProvider = DoubleCheck.provider(
        RestaurantRepositoryFactory.create(module, retrofitServiceProvider, converterProvider,
            multipartFactoryProvider));
    this.updateUseCaseProvider = DoubleCheck.provider(UpdateStatusUseCaseFactory.create(module, repositoryProvider));
    this.statusProvider = DoubleCheck.provider(GetRestaurantStatusFactory.create(module, repositoryProvider));
    this.sessionProvider = new SessionProvider(appComponent);
    // Nothing is built until injectActivity calls presenterProvider.get(). That first call walks
    // the whole chain, for example presenter, then update use case, repository, service and
    // Retrofit.
    this.presenterProvider = DoubleCheck.provider(OrderPresenterFactory.create(module, updateUseCaseProvider, statusProvider, sessionProvider));
  }

  /**
   * Fills BaseActivity's session first, then the presenter, then OrderActivity's own session.
   * Session is fetched from appComponent twice and null-checked each time; whether both calls
   * return the same object depends on AppComponent.
   */
  private OrderActivity injectActivity(OrderActivity instance) {
    Session baseSession = appComponent.session();
    Preconditions.checkNotNull(baseSession, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMSession(instance, baseSession);
    OrderActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    Session orderSession = appComponent.session();
    Preconditions.checkNotNull(orderSession, "Cannot return null from a non-@Nullable component method");
    OrderActivityMembersInjector.injectSession(instance, orderSession);
    return instance;
  }

  @Override
  public OrderActivity inject(OrderActivity activity) {
    // Returns the activity it was given. Later calls reuse the cached presenter.
    injectActivity(activity);
    return activity;
  }

  /**
   * Only Builder.build calls this, after it has checked that appComponent is present.
   */
  private OrderActivityComponent(OrderModule module, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(module, appComponent);
  }

  public static final class Builder {
    private OrderModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(OrderModule module) {
      // module(null) throws NullPointerException here, so the default module in build applies only
      // when module was never called.
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * The module is optional and defaults to a fresh OrderModule. appComponent is required, and
     * checkBuilderRequirement throws IllegalStateException if it was never set.
     */
    public OrderComponent build() {
      if (module == null) {
        this.module = new OrderModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderActivityComponent(module, appComponent);
    }
  }

  /**
   * Adapts AppComponent's converter for error response bodies into a Provider. Each get calls
   * AppComponent again and throws on null.
   */
  private static class ConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      Converter<ResponseBody, ApiErrorResponse> converter = appComponent.responseBodyConverter();
      Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable component method");
      return converter;
    }
  }

  /**
   * Adapts AppComponent.session into the Provider that OrderPresenterFactory needs. It is
   * uncached, so each get calls AppComponent again.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      Session session = appComponent.session();
      Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable component method");
      return session;
    }
  }

  /**
   * Exposes AppComponent's food API Retrofit to RetrofitServiceFactory, rechecking for null on
   * every call.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = appComponent.foodApiRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  /**
   * Exposes AppComponent's application context to ImagesFactory, uncached.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.applicationContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }
}
