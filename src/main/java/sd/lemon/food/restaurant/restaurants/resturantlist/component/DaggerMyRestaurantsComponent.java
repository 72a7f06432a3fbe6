package sd.lemon.food.restaurant.restaurants.resturantlist.component;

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

/**
 * Builds the restaurant list graph from MyRestaurantsModule, plus values read from AppComponent.
 */
public final class DaggerMyRestaurantsComponent implements MyRestaurantsComponent {
  private f.a.a<Retrofit> retrofitProvider;

  private f.a.a<RestaurantRetrofitService> restaurantRetrofitServiceProvider;

  private f.a.a<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private f.a.a<Context> contextProvider;

  private f.a.a<Images> imagesProvider;

  private f.a.a<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider;

  private f.a.a<RestaurantRepository> restaurantRepositoryProvider;

  private f.a.a<GetMyRestaurantsUseCase> getMyRestaurantsUseCaseProvider;

  private f.a.a<Session> sessionProvider;

  private f.a.a<RestaurantAvailabilityUseCase> restaurantAvailabilityUseCaseProvider;

  private f.a.a<MyRestaurantsPresenter> presenterProvider;

  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it. For example, the
   * repository needs the service, converter and multipart factory, and the presenter needs both
   * use cases and the session. Moving a line above its inputs passes a null provider.
   */
  private void initialize(final MyRestaurantsModule myRestaurantsModuleParam, final AppComponent appComponentParam) {
    // Values owned by AppComponent (Retrofit, converter, context, session) are read from it on
    // each get, not built here.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.restaurantRetrofitServiceProvider = e.b.a.a(RestaurantServiceProvider.create(myRestaurantsModuleParam, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponentParam);
    this.contextProvider = new ContextProvider(appComponentParam);
    this.imagesProvider = e.b.a.a(ImagesFactory.create(myRestaurantsModuleParam, contextProvider));
    this.multipartFormDataFactoryProvider = e.b.a.a(MultipartFormDataFactoryFactory.create(myRestaurantsModuleParam, imagesProvider));
    this.restaurantRepositoryProvider = e.b.a.a(RestaurantRepositoryFactory.create(myRestaurantsModuleParam, restaurantRetrofitServiceProvider, converterProvider, multipartFormDataFactoryProvider));
    this.getMyRestaurantsUseCaseProvider = e.b.a.a(GetMyRestaurantsUseCaseFactory.create(myRestaurantsModuleParam, restaurantRepositoryProvider));
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.restaurantAvailabilityUseCaseProvider = e.b.a.a(RestaurantAvailabilityUseCaseFactory.create(myRestaurantsModuleParam, restaurantRepositoryProvider));
    this.presenterProvider = e.b.a.a(MyRestaurantsPresenterFactory.create(myRestaurantsModuleParam, getMyRestaurantsUseCaseProvider, sessionProvider, restaurantAvailabilityUseCaseProvider));
  }

  /**
   * Sets the base activity's session first, then the activity's own fields. The session is read
   * from AppComponent once for each field, and every AppComponent value is checked against null
   * before it is injected.
   */
  private MyRestaurantsActivity injectMyRestaurantsActivity(MyRestaurantsActivity instance) {
    Session baseSession = appComponent.session();
    e.b.b.c(baseSession, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMSession(instance, baseSession);
    // The presenter comes from presenterProvider, so it is built from the use cases and session
    // wired in initialize.
    MyRestaurantsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    Session session = appComponent.session();
    e.b.b.c(session, "Cannot return null from a non-@Nullable component method");
    MyRestaurantsActivity_MembersInjector.injectSession(instance, session);
    Picasso picasso = appComponent.picasso();
    e.b.b.c(picasso, "Cannot return null from a non-@Nullable component method");
    MyRestaurantsActivity_MembersInjector.injectPicasso(instance, picasso);
    return instance;
  }

  @Override
  public MyRestaurantsActivity inject(MyRestaurantsActivity myRestaurantsActivity) {
    injectMyRestaurantsActivity(myRestaurantsActivity);
    return myRestaurantsActivity;
  }

  /**
   * Only Builder calls this. The module and AppComponent stay fixed for the component's lifetime.
   */
  private DaggerMyRestaurantsComponent(MyRestaurantsModule myRestaurantsModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(myRestaurantsModuleParam, appComponentParam);
  }

  /**
   * Adapts AppComponent.foodApiRetrofit to the provider that RestaurantServiceProvider is created
   * from.
   */
  private static class RetrofitProvider implements f.a.a<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = appComponent.foodApiRetrofit();
      e.b.b.c(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  /**
   * Adapts AppComponent.responseBodyConverter for the repository's error conversion.
   */
  private static class ConverterProvider implements f.a.a<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      Converter<ResponseBody, ApiErrorResponse> converter = appComponent.responseBodyConverter();
      e.b.b.c(converter, "Cannot return null from a non-@Nullable component method");
      return converter;
    }
  }

  /**
   * Supplies the application context, which Images is built from.
   */
  private static class ContextProvider implements f.a.a<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Context get() {
      Context context = appComponent.applicationContext();
      e.b.b.c(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Supplies the AppComponent session to the presenter factory.
   */
  private static class SessionProvider implements f.a.a<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Session get() {
      Session session = appComponent.session();
      e.b.b.c(session, "Cannot return null from a non-@Nullable component method");
      return session;
    }
  }

  /**
   * The module is optional and defaults to a new MyRestaurantsModule. AppComponent is required and
   * is checked in build before construction.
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
      e.b.b.a(appComponent, AppComponent.class);
      return new DaggerMyRestaurantsComponent(myRestaurantsModule, appComponent);
    }

    public Builder myRestaurantsModule(MyRestaurantsModule myRestaurantsModule) {
      e.b.b.b(myRestaurantsModule);
      this.myRestaurantsModule = myRestaurantsModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      e.b.b.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
