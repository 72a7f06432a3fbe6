/*
 * Wires the restaurant list screen's objects from an AppComponent and a MyRestaurantsModule, then
 * injects them into MyRestaurantsActivity. The builder collects both; initialize chains providers
 * so the Retrofit service, images helper, multipart factory, repository, both use cases and the
 * presenter are made through the module and, being wrapped in DoubleCheck, built once per
 * component. Retrofit, the error converter, the context and the session come from the AppComponent
 * through small provider classes. inject writes the session, presenter and Picasso into the
 * activity.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.squareup.picasso.Picasso;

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
import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity_MembersInjector;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsPresenter;

public final class DaggerMyRestaurantsComponent implements MyRestaurantsComponent {
  /**
   * Every provider field is set once in initialize, which the constructor calls, and is then read
   * by later providers and by injection.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<RestaurantRetrofitService> restaurantRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<Context> contextProvider;

  private Provider<Images> imagesProvider;

  private Provider<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider;

  private Provider<RestaurantRepository> restaurantRepositoryProvider;

  private Provider<GetMyRestaurantsUseCase> getMyRestaurantsUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<RestaurantAvailabilityUseCase> restaurantAvailabilityUseCaseProvider;

  private Provider<MyRestaurantsPresenter> presenterProvider;

  /**
   * Kept for injection, which asks it for the session and Picasso directly instead of through a
   * provider field.
   */
  private final AppComponent appComponent;

  /**
   * Call appComponent and, if wanted, myRestaurantsModule on the builder, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after those passed into it, since a field not yet
   * assigned would be passed as null. Both use cases receive the same cached repository provider,
   * so they share one RestaurantApi, and the presenter receives those same use case providers.
   */
  private void initialize(final MyRestaurantsModule myRestaurantsModuleParam, final AppComponent appComponentParam) {
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // DoubleCheck.provider keeps the first value returned, so later get calls reuse it. The
    // AppComponent-backed providers are not wrapped and ask the component on every get.
    this.restaurantRetrofitServiceProvider = DoubleCheck.provider(RestaurantServiceProvider.create(myRestaurantsModuleParam, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponentParam);
    this.contextProvider = new ContextProvider(appComponentParam);
    this.imagesProvider = DoubleCheck.provider(ImagesFactory.create(myRestaurantsModuleParam, contextProvider));
    this.multipartFormDataFactoryProvider = DoubleCheck.provider(MultipartFormDataFactoryFactory.create(myRestaurantsModuleParam, imagesProvider));
    this.restaurantRepositoryProvider = DoubleCheck.provider(RestaurantRepositoryFactory.create(myRestaurantsModuleParam, restaurantRetrofitServiceProvider, converterProvider, multipartFormDataFactoryProvider));
    this.getMyRestaurantsUseCaseProvider = DoubleCheck.provider(GetMyRestaurantsUseCaseFactory.create(myRestaurantsModuleParam, restaurantRepositoryProvider));
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.restaurantAvailabilityUseCaseProvider = DoubleCheck.provider(RestaurantAvailabilityUseCaseFactory.create(myRestaurantsModuleParam, restaurantRepositoryProvider));
    this.presenterProvider = DoubleCheck.provider(MyRestaurantsPresenterFactory.create(myRestaurantsModuleParam, getMyRestaurantsUseCaseProvider, sessionProvider, restaurantAvailabilityUseCaseProvider));
  }

  /**
   * The session is read from the AppComponent twice, once for the field set through
   * BaseActivity_MembersInjector and once for the activity's own field. Each read is null-checked,
   * and a null throws NullPointerException with the given message. The presenter comes from the
   * cached provider, so a second inject gives the same presenter.
   */
  private MyRestaurantsActivity injectMyRestaurantsActivity(MyRestaurantsActivity instance) {
    Session baseSession = appComponent.session();
    Preconditions.checkNotNull(baseSession, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMSession(instance, baseSession);
    MyRestaurantsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    Session session = appComponent.session();
    Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable component method");
    MyRestaurantsActivity_MembersInjector.injectSession(instance, session);
    Picasso picasso = appComponent.picasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    MyRestaurantsActivity_MembersInjector.injectPicasso(instance, picasso);
    return instance;
  }

  /**
   * Returns the very activity it was given, after its fields are set.
   */
  @Override
  public MyRestaurantsActivity inject(MyRestaurantsActivity myRestaurantsActivity) {
    injectMyRestaurantsActivity(myRestaurantsActivity);
    return myRestaurantsActivity;
  }

  /**
   * Private, so instances come only from Builder.build, which always supplies a module and a
   * checked AppComponent.
   */
  private DaggerMyRestaurantsComponent(MyRestaurantsModule myRestaurantsModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myRestaurantsModuleParam, appComponentParam);
  }

  /**
   * This and the three provider classes below each forward get to one AppComponent method and
   * reject a null result with NullPointerException.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = appComponent.foodApiRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  private static class ConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      Converter<ResponseBody, ApiErrorResponse> converter = appComponent.responseBodyConverter();
      Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable component method");
      return converter;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Context get() {
      Context context = appComponent.applicationContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Session get() {
      Session session = appComponent.session();
      Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable component method");
      return session;
    }
  }

  /**
   * build fills in a default MyRestaurantsModule when none was set but throws
   * IllegalStateException if appComponent was never given. Both setters reject null at once.
   */
  public static final class Builder {
    private MyRestaurantsModule myRestaurantsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyRestaurantsComponent build() {
      if (myRestaurantsModule == null) {
        this.myRestaurantsModule = new MyRestaurantsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyRestaurantsComponent(myRestaurantsModule, appComponent);
    }

    public Builder myRestaurantsModule(MyRestaurantsModule myRestaurantsModule) {
      Preconditions.checkNotNull(myRestaurantsModule);
      this.myRestaurantsModule = myRestaurantsModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
