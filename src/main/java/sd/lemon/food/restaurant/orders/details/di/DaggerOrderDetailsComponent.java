/*
 * Builds the object graph for the order details screen. A Builder takes a required AppComponent
 * and an optional OrderDetailsModule, and the constructor wires a chain of providers from the
 * app's Retrofit, error converter and session down to OrderDetailsPresenter. Everything made
 * through the module is wrapped in DoubleCheck, so one component hands out a single service,
 * repository, set of use cases and presenter. inject then writes the session and that presenter
 * into an OrderDetailsActivity, and the three nested providers forward to AppComponent on each
 * get, turning a null into a NullPointerException.
 */
package sd.lemon.food.restaurant.orders.details.di;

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
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.AcceptOrderUseCase;
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrderByIdUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.orders.details.OrderDetailsActivity;
import sd.lemon.food.restaurant.orders.details.OrderDetailsActivity_MembersInjector;
import sd.lemon.food.restaurant.orders.details.OrderDetailsPresenter;

public final class DaggerOrderDetailsComponent implements OrderDetailsComponent {
  private Provider<Retrofit> foodApiRetrofitProvider;

  private Provider<OrderRetrofitService> orderRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider;

  private Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

  private Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  /**
   * Kept past initialize because injection reads the session straight from it rather than through
   * sessionProvider.
   */
  private final AppComponent appComponent;

  private DaggerOrderDetailsComponent(OrderDetailsModule orderDetailsModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(orderDetailsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving a line up would
   * hand a still-null field to a create call and fail at the first get. DoubleCheck.provider keeps
   * the first result; for example, the four use cases all receive the same repository object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderDetailsModule orderDetailsModuleParam, final AppComponent appComponentParam) {
    // Not memoized itself; the DoubleCheck on the service provider means Retrofit is read once,
    // when the service is first built.
    this.foodApiRetrofitProvider = new RetrofitProvider(appComponentParam);
    this.orderRetrofitServiceProvider = DoubleCheck.provider(OrderRetrofitServiceFactory.create(orderDetailsModuleParam, foodApiRetrofitProvider));
    this.converterProvider = new ConverterProvider(appComponentParam);
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(orderDetailsModuleParam, orderRetrofitServiceProvider, converterProvider));
    this.cancelOrderUseCaseProvider = DoubleCheck.provider(CancelOrderUseCaseFactory.create(orderDetailsModuleParam, orderRepositoryProvider));
    this.acceptOrderUseCaseProvider = DoubleCheck.provider(AcceptOrderUseCaseFactory.create(orderDetailsModuleParam, orderRepositoryProvider));
    this.completeOrderUseCaseProvider = DoubleCheck.provider(CompleteOrderUseCaseFactory.create(orderDetailsModuleParam, orderRepositoryProvider));
    this.getOrderByIdUseCaseProvider = DoubleCheck.provider(GetOrderByIdUseCaseFactory.create(orderDetailsModuleParam, orderRepositoryProvider));
    this.sessionProvider = new SessionProvider(appComponentParam);
    // This DoubleCheck is what makes repeated inject calls on one component hand out the same
    // presenter.
    this.orderDetailsPresenterProvider = DoubleCheck.provider(OrderDetailsPresenterFactory.create(orderDetailsModuleParam, cancelOrderUseCaseProvider, acceptOrderUseCaseProvider, completeOrderUseCaseProvider, getOrderByIdUseCaseProvider, sessionProvider));
  }

  /**
   * Fills the activity's fields and returns the same instance it was given.
   */
  @Override
  public OrderDetailsActivity inject(OrderDetailsActivity activity) {
    injectOrderDetailsActivity(activity);
    return activity;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    // The session comes directly from appComponent here, not from sessionProvider; both paths call
    // session() and reject null.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first call here builds the whole chain lazily (service, repository, use cases,
    // presenter); initialize creates only providers.
    OrderDetailsActivity_MembersInjector.injectPresenter(instance, orderDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderDetailsModule orderDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailsModule(OrderDetailsModule orderDetailsModule) {
      // Null is rejected when passed in, not later at build.
      this.orderDetailsModule = Preconditions.checkNotNull(orderDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced by a new OrderDetailsModule, while a missing AppComponent makes
     * checkBuilderRequirement throw.
     */
    public OrderDetailsComponent build() {
      if (orderDetailsModule == null) {
        this.orderDetailsModule = new OrderDetailsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailsComponent(orderDetailsModule, appComponent);
    }
  }

  /**
   * Unscoped bridge: each get calls appComponent.foodApiRetrofit() again and checks the result for
   * null.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit provided = appComponent.foodApiRetrofit();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unscoped bridge to the app's response body converter; each get asks AppComponent again.
   */
  private static class ConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      Converter<ResponseBody, ApiErrorResponse> provided = appComponent.responseBodyConverter();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unscoped bridge to the app's session, used only as the presenter's Session dependency.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      Session provided = appComponent.session();
      return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
