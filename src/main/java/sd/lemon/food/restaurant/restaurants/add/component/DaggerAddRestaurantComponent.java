/*
 * Wires the add-restaurant screen's object graph and uses it to fill an AddRestaurantActivity's
 * session and presenter fields. It builds providers from an AddRestaurantModule plus four objects
 * read from an AppComponent: the application context, Retrofit, the error-body converter and the
 * session. The Builder collects both inputs, the constructor stores the AppComponent and runs
 * initialize once, and only then may inject be called. Retrofit feeds a restaurant service and a
 * category service, which become a repository and a categories data source behind the update, get
 * and categories use cases. Every module-built provider is wrapped in DoubleCheck, so it yields
 * one instance per component, while the four AppComponent-backed providers ask AppComponent again
 * on each get.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.data.restaurantcategory.RestaurantCategoryService;
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivity;

public final class DaggerAddRestaurantComponent implements AddRestaurantComponent {
  /**
   * Provider fields are assigned only inside initialize. Each factory captures the provider
   * objects it is given at creation, so a dependency must be assigned before anything that uses
   * it, or the factory would capture null.
   */
  private Provider<Context> contextProvider;

  private Provider<Images> imagesProvider;

  private Provider<RestaurantMultipartFormDataFactory> multipartFormDataFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RestaurantRetrofitService> restaurantServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  private Provider<RestaurantCategoryService> restaurantCategoryServiceProvider;

  private Provider<sd.lemon.food.restaurant.category.CategoriesDataSource> categoryRemoteDataSourceProvider;

  private Provider<sd.lemon.food.restaurant.category.GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private Provider<RestaurantRepository> restaurantRepositoryProvider;

  private Provider<UpdateRestaurantUseCase> updateRestaurantUseCaseProvider;

  private Provider<sd.lemon.food.restaurant.restaurants.add.AddRestaurantView> addRestaurantViewProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<Session> sessionProvider;

  private Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private Provider<sd.lemon.food.restaurant.restaurants.add.AddRestaurantPresenter> presenterProvider;

  /**
   * Kept because injectAddRestaurantActivity calls session() on it directly instead of going
   * through sessionProvider.
   */
  private final AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerAddRestaurantComponent(AddRestaurantModule addRestaurantModule, AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(addRestaurantModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order below is the dependency order. For example, restaurantRepositoryProvider needs
   * restaurantServiceProvider, errorConverterProvider and multipartFormDataFactoryProvider, so all
   * three are set first.
   */
  private void initialize(final AddRestaurantModule addRestaurantModule, final AppComponent appComponent) {

    // Shared by the restaurant-service and category-service factories. It caches nothing, so each
    // get goes back to appComponent.foodApiRetrofit().
    this.retrofitProvider = new RetrofitProvider(appComponent);

    this.restaurantServiceProvider = DoubleCheck.provider(sd.lemon.food.restaurant.restaurants.add.component.RestaurantRetrofitServiceFactory.create(addRestaurantModule, retrofitProvider));

    // The same converter provider reaches both the restaurant repository and the category data
    // source.
    this.errorConverterProvider = new ErrorConverterProvider(appComponent);

    this.contextProvider = new ContextProvider(appComponent);

    // Depends on contextProvider, which is why the context provider is assigned on the line above.
    this.imagesProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.ImagesFactory.create(
                addRestaurantModule, contextProvider));

    this.multipartFormDataFactoryProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.RestaurantMultipartFormDataFactoryProvider.create(
                addRestaurantModule, imagesProvider));

    // Because this is memoized by DoubleCheck, the update and get use cases built below receive
    // the same repository instance.
    this.restaurantRepositoryProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.RestaurantRepositoryFactory.create(
                addRestaurantModule,
                restaurantServiceProvider,
                errorConverterProvider,
                multipartFormDataFactoryProvider));

    this.updateRestaurantUseCaseProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.UpdateRestaurantUseCaseFactory.create(
                addRestaurantModule, restaurantRepositoryProvider));

    this.restaurantCategoryServiceProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.RestaurantCategoryServiceFactory.create(
                addRestaurantModule, retrofitProvider));

    this.categoryRemoteDataSourceProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.RestaurantCategoryRepositoryFactory.create(
                addRestaurantModule, restaurantCategoryServiceProvider, errorConverterProvider));

    this.getCategoriesUseCaseProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.CategoryUseCaseFactory.create(
                addRestaurantModule, categoryRemoteDataSourceProvider));

    // The view and error-handler factories take only the module, with no upstream providers.
    this.addRestaurantViewProvider =
        DoubleCheck.provider(sd.lemon.food.restaurant.restaurants.add.component.AddRestaurantViewFactory.create(addRestaurantModule));

    this.errorHandlerProvider =
        DoubleCheck.provider(sd.lemon.food.restaurant.restaurants.add.component.ErrorHandlerFactory.create(addRestaurantModule));

    // Session is not wrapped in DoubleCheck here. Each get goes back to appComponent.session().
    this.sessionProvider = new SessionProvider(appComponent);

    this.getRestaurantUseCaseProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.GetRestaurantUseCaseFactory.create(
                addRestaurantModule, restaurantRepositoryProvider));

    // Assigned last because it depends on six providers set above. DoubleCheck means repeated
    // inject calls on one component hand out the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            sd.lemon.food.restaurant.restaurants.add.component.AddRestaurantPresenterFactory.create(
                addRestaurantModule,
                updateRestaurantUseCaseProvider,
                getCategoriesUseCaseProvider,
                addRestaurantViewProvider,
                errorHandlerProvider,
                sessionProvider,
                getRestaurantUseCaseProvider));
  }

  @Override
  public void inject(AddRestaurantActivity activity) {
    injectAddRestaurantActivity(activity);
  }

  private AddRestaurantActivity injectAddRestaurantActivity(AddRestaurantActivity instance) {
    // Fills the session field declared on the BaseActivity side before the activity's own fields.
    // A null from session() fails here rather than being stored.
    Session baseSession = appComponent.session();
    Preconditions.checkNotNull(baseSession, "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMSession(instance, baseSession);

    // session() is called a second time instead of reusing baseSession, so each field holds
    // whatever that call returns.
    Session activitySession = appComponent.session();
    Preconditions.checkNotNull(activitySession, "Cannot return null from a non-@Nullable component method");
    sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivityInjector.injectSession(instance, activitySession);
    // The first inject triggers the whole cached chain behind the presenter: use cases,
    // repositories, services and the view.
    sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivityInjector.injectPresenter(instance, presenterProvider.get());

    return instance;
  }

  public static final class Builder {
    private AddRestaurantModule addRestaurantModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once, not at build time.
     */
    public Builder module(AddRestaurantModule addRestaurantModule) {
      Preconditions.checkNotNull(addRestaurantModule);
      this.addRestaurantModule = addRestaurantModule;
      return this;
    }

    /**
     * A null AppComponent is likewise rejected when set.
     */
    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Fails if either module or appComponent was never set, so the constructor always receives
     * both.
     */
    public AddRestaurantComponent build() {
      Preconditions.checkBuilderRequirement(addRestaurantModule, AddRestaurantModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddRestaurantComponent(addRestaurantModule, appComponent);
    }
  }

  /**
   * This provider and the three like it below adapt one AppComponent method to Provider. Each get
   * calls that method afresh and fails on null instead of passing null into the graph.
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

  /**
   * Source of the Retrofit instance used to build both services.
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
   * Source of the converter that turns error response bodies into ApiErrorResponse for both data
   * sources.
   */
  private static class ErrorConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ErrorConverterProvider(AppComponent appComponent) {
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
   * Backs the presenter's session dependency without caching.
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
}
