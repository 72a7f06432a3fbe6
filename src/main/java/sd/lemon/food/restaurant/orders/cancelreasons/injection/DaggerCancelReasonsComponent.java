/*
 * Wires the cancel-reasons screen's dependencies. The Builder takes a CancelReasonsModule and an
 * AppComponent, and build() checks that both are set. initialize() chains factories so the
 * Retrofit instance from AppComponent yields OrderRetrofitService, then OrderRepository, then the
 * three use cases; with the view and session, these yield the presenter. Module-backed providers
 * are wrapped in DoubleCheck, so each builds at most one object per component instance. The three
 * AppComponent-backed providers ask AppComponent again on every get(). Nothing is constructed
 * until inject() asks for the presenter.
 */
package sd.lemon.food.restaurant.orders.cancelreasons.injection;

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
import sd.lemon.food.restaurant.domain.order.CancelOrderUseCase;
import sd.lemon.food.restaurant.domain.order.GetCancelReasonsUseCase;
import sd.lemon.food.restaurant.domain.order.OrderRepository;
import sd.lemon.food.restaurant.domain.order.RejectOrderUseCase;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragmentMembersInjector;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsPresenter;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsView;

public final class DaggerCancelReasonsComponent implements CancelReasonsComponent {
  private Provider<CancelReasonsView> viewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderRetrofitService> orderRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider;

  private Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private Provider<RejectOrderUseCase> rejectOrderUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<CancelReasonsPresenter> presenterProvider;

  private DaggerCancelReasonsComponent(CancelReasonsModule cancelReasonsModuleParam,
      AppComponent appComponentParam) {

    initialize(cancelReasonsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the field's value at that moment: a provider read
   * before its assignment hands null to a factory and fails only later, on get(). For example,
   * moving the repository line below the use-case lines leaves all three use-case factories with
   * null.
   */
  private void initialize(final CancelReasonsModule cancelReasonsModuleParam,
      final AppComponent appComponentParam) {
    this.viewProvider = DoubleCheck.provider(CancelReasonsViewFactory.create(cancelReasonsModuleParam));
    // Unscoped, so each get() calls appComponent.foodApiRetrofit() again; only the memoized
    // service provider reads it, so it is in effect called once per component.
    this.retrofitProvider = new FoodApiRetrofitProvider(appComponentParam);
    this.orderRetrofitServiceProvider = DoubleCheck.provider(OrderRetrofitServiceFactory.create(cancelReasonsModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    // One scoped repository is shared by all three use cases.
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(cancelReasonsModuleParam, orderRetrofitServiceProvider, responseBodyConverterProvider));
    this.getCancelReasonsUseCaseProvider = DoubleCheck.provider(GetCancelReasonsUseCaseFactory.create(cancelReasonsModuleParam, orderRepositoryProvider));
    this.cancelOrderUseCaseProvider = DoubleCheck.provider(CancelOrderUseCaseFactory.create(cancelReasonsModuleParam, orderRepositoryProvider));
    this.rejectOrderUseCaseProvider = DoubleCheck.provider(RejectOrderUseCaseFactory.create(cancelReasonsModuleParam, orderRepositoryProvider));
    // Also unscoped, yet read only when the memoized presenter is first built, so the presenter
    // keeps the Session object AppComponent returned at that moment.
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.presenterProvider = DoubleCheck.provider(CancelReasonsPresenterFactory.create(cancelReasonsModuleParam, viewProvider, getCancelReasonsUseCaseProvider, cancelOrderUseCaseProvider, rejectOrderUseCaseProvider, sessionProvider));
  }

  /**
   * Calling inject twice on one component hands both fragments the same presenter, whose view is
   * the module's fragment, not necessarily the one passed here.
   */
  @Override
  public CancelReasonsFragment inject(CancelReasonsFragment fragment) {
    injectCancelReasonsFragment(fragment);
    return fragment;
  }

  private CancelReasonsFragment injectCancelReasonsFragment(CancelReasonsFragment instance) {
    // The first call builds the whole chain in dependency order: view, Retrofit service,
    // repository, the three use cases, session, then the presenter.
    CancelReasonsFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each of the three nested providers forwards to one AppComponent method on every get() and
   * throws NullPointerException with the given message if that method returns null.
   */
  private static class FoodApiRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    FoodApiRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.foodApiRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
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

  public static final class Builder {
    private CancelReasonsModule cancelReasonsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class when either part was never set; a
     * second build() makes a separate component with its own presenter.
     */
    public CancelReasonsComponent build() {
      Preconditions.checkBuilderRequirement(cancelReasonsModule, CancelReasonsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCancelReasonsComponent(cancelReasonsModule, appComponent);
    }

    /**
     * Null is rejected at once with NullPointerException; calling again replaces the earlier
     * module.
     */
    public Builder cancelReasonsModule(CancelReasonsModule cancelReasonsModule) {
      this.cancelReasonsModule = Preconditions.checkNotNull(cancelReasonsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
