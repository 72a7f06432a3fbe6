/*
 * Wires the category screen. The builder takes a required AppComponent and an optional
 * CategoriesModule, and the constructor chains every provider once. Retrofit, the error converter
 * and the session come from the app component through small adapter providers. The Retrofit
 * service, repository, five use cases and presenter come from the module's factories, each wrapped
 * in DoubleCheck so it is built once per component. inject then pushes the session and presenter
 * into a CategoriesActivity, so one component shares one presenter across every activity it
 * injects.
 */
package sd.lemon.food.restaurant.menu.category.di;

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
import sd.lemon.food.restaurant.data.menu.category.CategoryRetrofitService;
import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase;
import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase;
import sd.lemon.food.restaurant.domain.menu.category.FetchCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase;
import sd.lemon.food.restaurant.menu.category.CategoriesActivity;
import sd.lemon.food.restaurant.menu.category.CategoriesActivityInjector;
import sd.lemon.food.restaurant.menu.category.CategoryPresenter;

public final class DaggerCategoriesComponent implements CategoriesComponent {
  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CategoryRetrofitService> serviceProvider;

  private Provider<CategoryRepository> repositoryProvider;

  private Provider<FetchCategoriesUseCase> fetchProvider;

  private Provider<AddCategoryUserCase> addProvider;

  private Provider<UpdateCategoryUseCase> updateProvider;

  private Provider<DeleteCategoryUseCase> deleteProvider;

  private Provider<SortCategoriesUseCase> sortProvider;

  private Provider<Session> sessionProvider;

  private Provider<CategoryPresenter> presenterProvider;

  /**
   * Kept for injectCategoriesActivity, which reads the session directly rather than through
   * sessionProvider.
   */
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
  private void initialize(final CategoriesModule module, final AppComponent appComponentParam) {
    // Order matters here because each factory captures the providers already assigned, so a
    // provider must be set before any line that passes it on. For example, swapping the service
    // and repository lines would hand a null service provider to CategoryRepositoryFactory.
    converterProvider = new ConverterProvider(appComponentParam);
    // The app-component adapters are not wrapped in DoubleCheck, so each get() asks the
    // AppComponent again. Any caching of those values is left to the app component.
    retrofitProvider = new RetrofitProvider(appComponentParam);
    this.serviceProvider = DoubleCheck.provider(CategoryRetrofitServiceFactory.create(module, retrofitProvider));
    this.repositoryProvider = DoubleCheck.provider(CategoryRepositoryFactory.create(module, converterProvider, serviceProvider));
    this.fetchProvider = DoubleCheck.provider(FetchCategoriesUseCaseFactory.create(module, repositoryProvider));
    this.addProvider = DoubleCheck.provider(AddCategoryUseCaseFactory.create(module, repositoryProvider));
    this.updateProvider = DoubleCheck.provider(UpdateCategoryUseCaseFactory.create(module, repositoryProvider));
    this.deleteProvider = DoubleCheck.provider(DeleteCategoryUseCaseFactory.create(module, repositoryProvider));
    this.sortProvider = DoubleCheck.provider(SortCategoriesUseCaseFactory.create(module, repositoryProvider));
    // Like the two adapters above, the session provider is unscoped and calls
    // appComponent.session() on each get().
    this.sessionProvider = new SessionProvider(appComponentParam);
    // The presenter is built on the first presenterProvider.get(). That call in turn builds the
    // use cases, the repository and the service in dependency order.
    this.presenterProvider = DoubleCheck.provider(CategoriesPresenterFactory.create(module, fetchProvider, addProvider, updateProvider, deleteProvider, sortProvider, sessionProvider));
  }

  private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
    // The session is fetched from the app component twice: once for the base activity field and
    // once for the session manager field. Both calls pass through the null check.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first injection into any activity creates the presenter, and later injections reuse it.
    CategoriesActivityInjector.injectCategoryPresenter(instance, presenterProvider.get());
    CategoriesActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public CategoriesActivity inject(CategoriesActivity activity) {
    injectCategoriesActivity(activity);
    return activity;
  }

  /**
   * Private, so instances come only from Builder.build, which ensures a non-null app component and
   * module.
   */
  private DaggerCategoriesComponent(CategoriesModule moduleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(moduleParam, appComponentParam);
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Resolves lazily: the app component is asked only when the service factory needs Retrofit.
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

  public static final class Builder {
    private CategoriesModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public CategoriesComponent build() {
      // A missing module is replaced by a new one, since CategoriesModule needs no constructor
      // arguments.
      if(module == null) {
        this.module = new CategoriesModule();
      }
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoriesComponent(module, appComponent);
    }

    public Builder module(CategoriesModule module) {
      // Passing null fails at once with NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
