/*
 * Wires the category items graph and injects it into the activity. The constructor runs initialize
 * once. It reads the app-level Retrofit, converter, context and session through small adapters
 * over AppComponent. It wraps every object the module makes in DoubleCheck, so this component
 * builds each at most once. inject then writes the session, the cached presenter and Picasso into
 * the activity. The Builder must receive both the module and the AppComponent before build, or
 * build throws.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

import android.content.Context;

import okhttp3.ResponseBody;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;
import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.FetchItemsUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase;
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivity;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivityInjector;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsView;
import sd.lemon.food.restaurant.menu.item.itemslist.ItemsPresenter;

@SuppressWarnings("unchecked")
public final class DaggerCategoryItemsComponent implements CategoryItemsComponent {
  private Provider<ItemsPresenter> categoryItemsPresenterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ItemRetrofitService> itemRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<Context> contextProvider;

  private Provider<Images> imagesProvider;

  private Provider<ItemMultipartFormDataFactory> itemMultipartFormDataFactoryProvider;

  private Provider<ItemsRepository> itemsRepositoryProvider;

  private Provider<FetchItemsUseCase> fetchItemsUseCaseProvider;

  private Provider<CategoryItemsView> categoryItemsViewProvider;

  private Provider<DeleteItemUseCase> deleteItemUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<SetItemVisibleUseCase> setItemVisibleUseCaseProvider;

  private Provider<SetItemHiddenUseCase> setItemHiddenUseCaseProvider;

  /**
   * Kept for injectActivity, which reads session and picasso from it directly rather than through
   * the stored providers.
   */
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build, which has already checked both
   * arguments.
   */
  private DaggerCategoryItemsComponent(CategoryItemsModule categoryItemsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(categoryItemsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CategoryItemsModule categoryItemsModuleParam,
      final AppComponent appComponentParam) {
    // Each create call below reads a provider field at that moment. A field must therefore be
    // assigned before any line that uses it; moving a line below its user would hand null to the
    // factory.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // DoubleCheck.provider memoises the first get result, so the Retrofit service is created once
    // for this component and returned on every later get.
    this.itemRetrofitServiceProvider = DoubleCheck.provider(ItemRetrofitServiceFactory.create(categoryItemsModuleParam, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponentParam);
    this.contextProvider = new ContextProvider(appComponentParam);
    this.imagesProvider = DoubleCheck.provider(ImagesFactory.create(categoryItemsModuleParam, contextProvider));
    this.itemMultipartFormDataFactoryProvider = DoubleCheck.provider(ItemMultipartFormDataFactoryFactory.create(categoryItemsModuleParam, imagesProvider));
    // Because the repository provider is memoised, the fetch, delete, show and hide use cases
    // below all share one ItemApi instance.
    this.itemsRepositoryProvider = DoubleCheck.provider(ItemsRepositoryFactory.create(categoryItemsModuleParam, itemRetrofitServiceProvider, converterProvider, itemMultipartFormDataFactoryProvider));
    this.fetchItemsUseCaseProvider = DoubleCheck.provider(FetchItemsUseCaseFactory.create(categoryItemsModuleParam, itemsRepositoryProvider));
    // The view provider is also memoised, but it only ever returns the module's stored activity.
    this.categoryItemsViewProvider = DoubleCheck.provider(CategoryItemsViewFactory.create(categoryItemsModuleParam));
    this.deleteItemUseCaseProvider = DoubleCheck.provider(DeleteItemUseCaseFactory.create(categoryItemsModuleParam, itemsRepositoryProvider));
    // The session is not wrapped in DoubleCheck, so each get calls appComponent.session() again
    // and any sharing is left to AppComponent.
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.setItemVisibleUseCaseProvider = DoubleCheck.provider(SetItemVisibleUseCaseFactory.create(categoryItemsModuleParam, itemsRepositoryProvider));
    this.setItemHiddenUseCaseProvider = DoubleCheck.provider(SetItemHiddenUseCaseFactory.create(categoryItemsModuleParam, itemsRepositoryProvider));
    // No object has been created yet at this point. The whole chain, from Retrofit service through
    // the use cases, is built when this provider's get is first called during injection.
    this.categoryItemsPresenterProvider = DoubleCheck.provider(CategoryItemsPresenterFactory.create(categoryItemsModuleParam, fetchItemsUseCaseProvider, categoryItemsViewProvider, deleteItemUseCaseProvider, sessionProvider, setItemVisibleUseCaseProvider, setItemHiddenUseCaseProvider));
  }

  @Override
  public void inject(CategoryItemsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Fields are set in the order session, presenter, Picasso. The presenter get is the step that
   * triggers construction of the graph on the first injection.
   */
  private CategoryItemsActivity injectActivity(CategoryItemsActivity instance) {
    // The session comes straight from AppComponent rather than through sessionProvider. The null
    // check throws with this message if the component returns null.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(),"Cannot return null from a non-@Nullable component method"));
    // Injecting a second activity through the same component hands it the same presenter, because
    // the provider caches the first instance.
    CategoryItemsActivityInjector.injectPresenter(instance, categoryItemsPresenterProvider.get());
    CategoryItemsActivityInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(),"Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private CategoryItemsModule categoryItemsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both requirements are checked before the constructor runs, so a component never exists
     * without its module and AppComponent; a missing one makes this throw.
     */
    public CategoryItemsComponent build() {
      Preconditions.checkBuilderRequirement(categoryItemsModule, CategoryItemsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryItemsComponent(categoryItemsModule, appComponent);
    }

    public Builder categoryItemsModule(CategoryItemsModule categoryItemsModule) {
      // A null argument is rejected at this call rather than later at build.
      this.categoryItemsModule = Preconditions.checkNotNull(categoryItemsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads the Retrofit instance from AppComponent on each get without caching. The memoised
   * service provider wrapped around it is what limits creation to one service.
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

  /**
   * Adapts AppComponent's response body converter to a Provider for the repository factory. Since
   * the repository is memoised, it is normally queried only once.
   */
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

  /**
   * Adapts the application context. ImagesFactory reads it when Images is first built.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the session for the presenter factory. Each get calls AppComponent again.
   */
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
}
