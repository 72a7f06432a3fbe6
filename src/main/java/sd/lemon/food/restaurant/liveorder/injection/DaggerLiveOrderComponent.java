/*
 * Wires the live-order graph for one activity from an AppComponent and a LiveOrderModule.
 * initialize builds a chain of providers once. Some read Retrofit, the error converter, the
 * session and the schedulers from the AppComponent. Others are module-backed factories for the
 * service, repository, use cases and presenter, each wrapped in DoubleCheck so it yields a single
 * instance per component. inject then fills the activity's fields from that graph, and instances
 * come only from the Builder, which requires an AppComponent.
 */
package sd.lemon.food.restaurant.liveorder.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.domain.order.ViewOrderUseCase;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivity;
import sd.lemon.food.restaurant.liveorder.LiveOrderActivityInjector;
import sd.lemon.food.restaurant.liveorder.LiveOrderPresenter;

public final class DaggerLiveOrderComponent implements LiveOrderComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderRetrofitService> orderRetrofitServiceProvider;

  /**
   * Turns error response bodies into ApiErrorResponse values and is passed to the repository
   * factory.
   */
  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider;

  private Provider<RejectOrderUseCase> rejectOrderUseCaseProvider;

  private Provider<ViewOrderUseCase> viewOrderUseCaseProvider;

  private Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<Scheduler> observeOnProvider;

  private Provider<Scheduler> subscribeOnProvider;

  private Provider<LiveOrderPresenter> liveOrderPresenterProvider;

  /**
   * Kept for injectActivity, which reads the session and localeUtil from it directly rather than
   * through the providers.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the ones it receives, so the repository factory
   * needs the service and converter providers to exist already. Nothing is built here; objects
   * appear on the first get().
   */
  private void initialize(final LiveOrderModule liveOrderModuleParam, AppComponent appComponentParam) {
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // DoubleCheck caches the first get() result, so every later request on this component returns
    // the same service.
    this.orderRetrofitServiceProvider = DoubleCheck.provider(OrderRetrofitServiceFactory.create(liveOrderModuleParam, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponentParam);
    // This one cached repository is shared by all four use-case factories below.
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(liveOrderModuleParam, orderRetrofitServiceProvider, converterProvider));
    this.acceptOrderUseCaseProvider = DoubleCheck.provider(AcceptOrderUseCaseFactory.create(liveOrderModuleParam, orderRepositoryProvider));
    this.rejectOrderUseCaseProvider = DoubleCheck.provider(RejectOrderUseCaseFactory.create(liveOrderModuleParam, orderRepositoryProvider));
    this.viewOrderUseCaseProvider = DoubleCheck.provider(ViewOrderUseCaseFactory.create(liveOrderModuleParam, orderRepositoryProvider));
    this.getOrderByIdUseCaseProvider = DoubleCheck.provider(GetOrderByIdUseCaseFactory.create(liveOrderModuleParam, orderRepositoryProvider));
    // These three are not cached here, so each get() asks the AppComponent again.
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.observeOnProvider = new ObserveOnProvider(appComponentParam);
    this.subscribeOnProvider = new SubscribeOnProvider(appComponentParam);
    // The presenter is cached as well, so repeated inject calls on one component hand out the same
    // presenter.
    this.liveOrderPresenterProvider = DoubleCheck.provider(LiveOrderPresenterFactory.create(liveOrderModuleParam, acceptOrderUseCaseProvider, rejectOrderUseCaseProvider, viewOrderUseCaseProvider, getOrderByIdUseCaseProvider, sessionProvider, observeOnProvider, subscribeOnProvider));
  }

  /**
   * The session is injected twice: into the base activity's field and into the screen's own
   * session-manager field. Each AppComponent value is null-checked and throws NullPointerException
   * with the given message.
   */
  private LiveOrderActivity injectActivity(LiveOrderActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    LiveOrderActivityInjector.injectPresenter(instance, liveOrderPresenterProvider.get());
    LiveOrderActivityInjector.injectLocaleUtil(instance, Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
    LiveOrderActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns the argument itself once its fields are set.
   */
  @Override
  public LiveOrderActivity inject(LiveOrderActivity liveOrderActivity) {
    injectActivity(liveOrderActivity);
    return liveOrderActivity;
  }

  private DaggerLiveOrderComponent(LiveOrderModule liveOrderModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(liveOrderModuleParam, appComponentParam);
  }

  public static final class Builder {
    private LiveOrderModule liveOrderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(LiveOrderModule liveOrderModule) {
      // Passing null throws NullPointerException here rather than at build time.
      this.liveOrderModule = Preconditions.checkNotNull(liveOrderModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced by a new LiveOrderModule. A missing AppComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public LiveOrderComponent build() {
      if (liveOrderModule == null) {
        this.liveOrderModule = new LiveOrderModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLiveOrderComponent(liveOrderModule, appComponent);
    }
  }

  /**
   * Each provider below reads through to the AppComponent on every get() and throws
   * NullPointerException if it returns null.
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

  /**
   * Supplies the scheduler the presenter receives as observeScheduler; SubscribeOnProvider below
   * supplies its subscribeScheduler.
   */
  private static class ObserveOnProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    ObserveOnProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.observeOn(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscribeOnProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    SubscribeOnProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.subscribeOn(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
