/*
 * Builds and holds the app-wide dependency graph. Each field is a Provider, wired in initialize
 * from the module factories, and the accessors and inject methods just call get on them. Providers
 * wrapped in DoubleCheck create their object on the first get and return that same object
 * afterwards; the others call the module again on each get. Because the cached HTTP client,
 * Retrofits and socket are built from the uncached providers only once, they keep the session and
 * other objects obtained at that first get. Components are made only through Builder, which
 * supplies default modules where none are given.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.RestaurantAppInjector;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.socket.SocketManager;
import sd.lemon.food.restaurant.application.di.socket.SocketModule;
import sd.lemon.food.restaurant.application.di.socket.SocketModule_ProvideSocketFactory;
import sd.lemon.food.restaurant.application.di.socket.SocketModule_ProvideSocketManagerFactory;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;
import sd.lemon.food.restaurant.commons.AuthHeaderInterceptor;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;

/**
 * The application's object graph, built from the module factories. The HTTP client, Gson, both
 * Retrofits, Picasso, the socket and its manager are made once (DoubleCheck); the rest are made on
 * each request, as the modules say.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RestaurantApp> provideTodoAppProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<PreferenceUtil> providePreferenceUtilProvider;

  private Provider<LocaleUtil> provideLocaleUtilProvider;

  private Provider<Session> provideSessionProvider;

  private Provider<ApiEndpoint> provideApiEndpointProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<AuthHeaderInterceptor> provideAuthHeaderInterceptorProvider;

  private Provider<Interceptor> provideLanguageInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideLemonFoodRetrofitProvider;

  private Provider<Retrofit> provideIdentityRetrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> provideErrorResponseBodyConverterProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Socket> provideSocketProvider;

  private Provider<SocketManager> provideSocketManagerProvider;

  private Provider<Realm> realmProvider;

  private Provider<RealmConfiguration> realmConfigurationProvider;

  private Provider<Scheduler> provideSubscribeOnSchedulerProvider;

  private Provider<Scheduler> provideObserveOnSchedulerProvider;

  /**
   * Only the Builder calls this, after it has made sure every module is present.
   */
  private DaggerAppComponent(AppModule appModuleParam, RetrofitModule retrofitModuleParam,
      RxModule rxModuleParam, RealmModule realmModuleParam, SocketModule socketModuleParam) {
    initialize(appModuleParam, retrofitModuleParam, rxModuleParam, realmModuleParam, socketModuleParam);
  }

  /**
   * Starts a Builder; appModule must be set before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam, final RetrofitModule retrofitModuleParam,
      final RxModule rxModuleParam, final RealmModule realmModuleParam, final SocketModule socketModuleParam) {
    // Providers are assigned in dependency order. Each factory receives the Provider fields of its
    // dependencies as they are at this moment, so a dependency assigned later would be passed as
    // null.
    this.provideTodoAppProvider = AppModule_ProvideTodoAppFactory.create(appModuleParam);
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
    this.providePreferenceUtilProvider = AppModule_ProvidePreferenceUtilFactory.create(appModuleParam, provideTodoAppProvider);
    this.provideLocaleUtilProvider = AppModule_ProvideLocaleUtilFactory.create(appModuleParam, provideTodoAppProvider);
    // Not cached, so each get asks the module again, with fresh lookups of the preference and
    // locale helpers.
    this.provideSessionProvider = AppModule_ProvideSessionFactory.create(appModuleParam, providePreferenceUtilProvider, provideLocaleUtilProvider);
    this.provideApiEndpointProvider = AppModule_ProvideApiEndpointFactory.create(appModuleParam, provideApplicationContextProvider);
    this.provideHttpLoggingInterceptorProvider = RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModuleParam);
    // This interceptor is requested only when the cached client is first built, so the client
    // keeps the Session it got at that time.
    this.provideAuthHeaderInterceptorProvider = RetrofitModule_ProvideAuthHeaderInterceptorFactory.create(retrofitModuleParam, provideSessionProvider);
    this.provideLanguageInterceptorProvider = RetrofitModule_ProvideLanguageInterceptorFactory.create(retrofitModuleParam, provideLocaleUtilProvider);
    // The first get builds the client from the logging, auth and language interceptors; later gets
    // return that same client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModuleParam, provideHttpLoggingInterceptorProvider, provideAuthHeaderInterceptorProvider, provideLanguageInterceptorProvider));
    this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModuleParam));
    // Both Retrofits share the one cached client and Gson, and each is built from the endpoint
    // obtained at its own first get.
    this.provideLemonFoodRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideLemonFoodRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideApiEndpointProvider, provideGsonProvider));
    this.provideIdentityRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideIdentityRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideApiEndpointProvider, provideGsonProvider));
    // Not cached: each get asks the module for a converter again, always built from the same
    // cached food API Retrofit.
    this.provideErrorResponseBodyConverterProvider = RetrofitModule_ProvideErrorResponseBodyConverterFactory.create(retrofitModuleParam, provideLemonFoodRetrofitProvider);
    this.providePicassoProvider = DoubleCheck.provider(RetrofitModule_ProvidePicassoFactory.create(retrofitModuleParam, provideApplicationContextProvider));
    // The socket is made once, from the endpoint and session current at its first get, and the
    // socket manager then wraps that one socket together with the shared Gson.
    this.provideSocketProvider = DoubleCheck.provider(SocketModule_ProvideSocketFactory.create(socketModuleParam, provideApiEndpointProvider, provideSessionProvider));
    this.provideSocketManagerProvider = DoubleCheck.provider(SocketModule_ProvideSocketManagerFactory.create(socketModuleParam, provideSocketProvider, provideGsonProvider));
    // Realm and its configuration are not cached, so every realm() or realmConfig() call and every
    // inject asks the module again.
    this.realmProvider = RealmModule_RealmFactory.create(realmModuleParam);
    this.realmConfigurationProvider = RealmModule_RealmConfigurationFactory.create(realmModuleParam);
    // The scheduler providers are not cached either, so whether the same scheduler comes back
    // depends on the module.
    this.provideSubscribeOnSchedulerProvider = RxModule_ProvideSubscribeOnSchedulerFactory.create(rxModuleParam);
    this.provideObserveOnSchedulerProvider = RxModule_ProvideObserveOnSchedulerFactory.create(rxModuleParam);
  }

  @Override
  public void inject(RestaurantApp application) {
    // Sets the application's locale helper and Realm configuration to whatever the uncached
    // providers return for this call.
    RestaurantAppInjector.injectLocaleUtil(application, provideLocaleUtilProvider.get());
    RestaurantAppInjector.injectRealmConfig(application, realmConfigurationProvider.get());
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Each activity gets whatever Session the module returns for this call; the component itself
    // caches none.
    BaseActivity_MembersInjector.injectMSession(baseActivity, provideSessionProvider.get());
  }

  /**
   * Every call returns the same Retrofit instance for this component.
   */
  @Override
  public Retrofit foodApiRetrofit() {
    return provideLemonFoodRetrofitProvider.get();
  }

  @Override
  public Retrofit identityApiRetrofit() {
    return provideIdentityRetrofitProvider.get();
  }

  @Override
  public RestaurantApp application() {
    return provideTodoAppProvider.get();
  }

  @Override
  public Picasso picasso() {
    return providePicassoProvider.get();
  }

  @Override
  public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Session session() {
    return provideSessionProvider.get();
  }

  @Override
  public SocketManager socketManager() {
    return provideSocketManagerProvider.get();
  }

  /**
   * Each call goes to the module again, because this provider is not cached.
   */
  @Override
  public Realm realm() {
    return realmProvider.get();
  }

  @Override
  public RealmConfiguration realmConfig() {
    return realmConfigurationProvider.get();
  }

  @Override
  public ApiEndpoint api() {
    return provideApiEndpointProvider.get();
  }

  @Override
  public Scheduler subscribeOn() {
    return provideSubscribeOnSchedulerProvider.get();
  }

  @Override
  public Scheduler observeOn() {
    return provideObserveOnSchedulerProvider.get();
  }

  /**
   * Each call builds a converter through the module, from the cached food API Retrofit.
   */
  @Override
  public Converter<ResponseBody, ApiErrorResponse> responseBodyConverter() {
    return provideErrorResponseBodyConverterProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public PreferenceUtil preferenceUtil() {
    return providePreferenceUtilProvider.get();
  }

  @Override
  public LocaleUtil localeUtil() {
    return provideLocaleUtilProvider.get();
  }

  /**
   * Collects the modules; each setter returns the builder so calls can be chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private RxModule rxModule;

    private RealmModule realmModule;

    private SocketModule socketModule;

    private Builder() {
    }

    /**
     * A null module fails here at once instead of being replaced by a default in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * AppModule needs the application, so it must be set; the other modules take no arguments
     * and are made here when not given.
     */
    public AppComponent build() {
      // Fails when no AppModule was set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // There is no setter for the Rx, Realm or socket modules, so these three are always the
      // defaults made here.
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (socketModule == null) {
        this.socketModule = new SocketModule();
      }
      return new DaggerAppComponent(appModule, retrofitModule, rxModule, realmModule, socketModule);
    }
  }
}
