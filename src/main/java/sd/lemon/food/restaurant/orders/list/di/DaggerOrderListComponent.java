/*
 * Builds the order-list object graph and injects an OrderListFragment. The Builder requires an
 * AppComponent and defaults the OrderListModule to a new instance. The constructor stores the
 * AppComponent and calls initialize, which chains providers from Retrofit through the order
 * service, repository and three use cases up to the presenter. Bindings taken from the
 * AppComponent are read through small adapter providers on each get, while module bindings are
 * wrapped in DoubleCheck so each is built once per component and shared, so all three use cases
 * receive the same repository. injectMembers then sets the presenter, API endpoint and session
 * manager on the fragment.
 */
package sd.lemon.food.restaurant.orders.list.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.CompleteOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCompletedOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.GetOrdersUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.orders.list.OrderListFragment;
import sd.lemon.food.restaurant.orders.list.OrderListFragmentInjector;
import sd.lemon.food.restaurant.orders.list.OrderListPresenter;

public final class DaggerOrderListComponent implements OrderListComponent {

  private final AppComponent appComponent;

  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderRetrofitService> orderRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<GetOrdersUseCase> getOrdersUseCaseProvider;

  private Provider<GetCompletedOrdersUseCase> getCompletedOrdersUseCaseProvider;

  private Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
  private void initialize(final OrderListModule orderListModuleParam, final AppComponent appComponent) {

    // Adapter providers like this hold no cache and forward to the AppComponent on every get, so
    // any caching of Retrofit is left to the AppComponent.
    this.retrofitProvider = new RetrofitProvider(appComponent);

    // Order matters here: each provider must exist before it is passed to the next factory, so the
    // service comes before the repository that uses it, and the repository before the use cases.
    this.orderRetrofitServiceProvider =
        DoubleCheck.provider(OrderRetrofitServiceFactory.create(orderListModuleParam, retrofitProvider));

    this.errorConverterProvider = new ErrorConverterProvider(appComponent);

    // Scoped so that the three use-case factories below all receive one shared repository
    // instance.
    this.orderRepositoryProvider =
        DoubleCheck.provider(OrderRepositoryFactory.create(orderListModuleParam, orderRetrofitServiceProvider, errorConverterProvider));

    this.getOrdersUseCaseProvider =
        DoubleCheck.provider(GetOrdersUseCaseFactory.create(orderListModuleParam, orderRepositoryProvider));

    this.getCompletedOrdersUseCaseProvider =
        DoubleCheck.provider(GetCompletedOrdersUseCaseFactory.create(orderListModuleParam, orderRepositoryProvider));

    this.completeOrderUseCaseProvider =
        DoubleCheck.provider(CompleteOrderUseCaseFactory.create(orderListModuleParam, orderRepositoryProvider));

    this.sessionProvider = new SessionProvider(appComponent);

    // The presenter is scoped, so repeated injectMembers calls on one component hand the same
    // presenter to every fragment injected.
    this.orderListPresenterProvider =
        DoubleCheck.provider(OrderListPresenterFactory.create(orderListModuleParam,
            getOrdersUseCaseProvider,
            getCompletedOrdersUseCaseProvider,
            completeOrderUseCaseProvider,
            sessionProvider));
  }

  /**
   * The API endpoint and session manager come straight from the AppComponent, and a null from
   * either throws with the given message instead of being injected.
   */
  private OrderListFragment injectFragment(OrderListFragment instance) {
    // Calling get here is what first builds the whole chain, from the Retrofit service up to the
    // presenter, on the first injection.
    OrderListFragmentInjector.injectPresenter(instance, orderListPresenterProvider.get());
    OrderListFragmentInjector.injectApiEndpoint(instance, Preconditions.checkNotNull(
        appComponent.api(),
        "Cannot return null from a non-@Nullable component method"));
    OrderListFragmentInjector.injectSessionManager(instance, Preconditions.checkNotNull(
        appComponent.session(),
        "Cannot return null from a non-@Nullable component method"
    ));
    return instance;
  }

  /**
   * Returns the same fragment it received, after its fields are set.
   */
  @Override
  public OrderListFragment injectMembers(OrderListFragment fragment) {
    injectFragment(fragment);
    return fragment;
  }

  private DaggerOrderListComponent(OrderListModule orderListModuleParam,
      AppComponent appComponent) {
    // Stored before initialize runs because injectFragment later reads the AppComponent from this
    // field.
    this.appComponent = appComponent;
    initialize(orderListModuleParam, appComponent);
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder orderListModule(OrderListModule orderListModule) {
      // Passing null throws at once rather than later at build time.
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderListComponent build() {
      // A missing module is replaced with a default instance, since OrderListModule has a
      // no-argument constructor.
      if (orderListModule == null) {
        this.orderListModule = new OrderListModule();
      }
      // The AppComponent has no default, so build throws if appComponent was never called on this
      // Builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderListComponent(orderListModule, appComponent);
    }
  }

  /**
   * Adapters that expose single AppComponent methods as Providers; each get calls the method again
   * and rejects a null result.
   */
  private static class ErrorConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ErrorConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.foodApiRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      // The same session source that injectSessionManager uses, but fetched lazily only when the
      // presenter is first built.
      return Preconditions.checkNotNull(appComponent.session(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
