/*
 * Builds and holds the object graph for one add-item screen. The session, food API Retrofit, error
 * body converter and application context come from an AppComponent; everything else comes from an
 * AddItemModule. The Builder requires both before construction, and the constructor then links a
 * chain of providers once. inject uses that chain to set the activity's session and presenter.
 * Module-backed providers are wrapped so each object is created once per component on first use
 * and then reused, while the four AppComponent-backed providers ask the AppComponent again on
 * every call.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import android.content.Context;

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
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;
import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase;
import sd.lemon.food.restaurant.menu.item.additem.AddItemPresenter;
import sd.lemon.food.restaurant.menu.item.additem.AddItemView;
import sd.lemon.food.restaurant.menu.item.additem.CompleteAddItemActivity;
import sd.lemon.food.restaurant.menu.item.additem.CompleteAddItemActivityMembersInjector;

public final class DaggerAddItemComponent implements AddItemComponent {
  private Provider<Session> sessionProvider;

  private Provider<AddItemView> viewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ItemRetrofitService> itemRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<Context> contextProvider;

  private Provider<Images> imagesProvider;

  private Provider<ItemMultipartFormDataFactory> multipartFormDataFactoryProvider;

  /**
   * Cached, so the add and update use cases built from it share one repository instance within
   * this component.
   */
  private Provider<ItemsRepository> itemsRepositoryProvider;

  private Provider<AddItemUseCase> addItemUseCaseProvider;

  private Provider<UpdateItemUseCase> updateItemUseCaseProvider;

  /**
   * Cached: the presenter is created on the first inject, and later inject calls on this component
   * receive that same instance.
   */
  private Provider<AddItemPresenter> presenterProvider;

  /**
   * Kept after initialization because injectAddItemActivity reads the session straight from it
   * rather than through sessionProvider.
   */
  private final AppComponent appComponent;

  private DaggerAddItemComponent(AddItemModule addItemModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(addItemModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is created with provider fields already assigned above it, so
   * moving a line ahead of its dependencies would pass a null provider into the chain. For
   * example, itemsRepositoryProvider needs the service, converter and multipart factory providers
   * from the lines before it. presenterProvider must come last because it needs both use-case
   * providers.
   */
  private void initialize(final AddItemModule addItemModuleParam, AppComponent appComponent) {
    this.sessionProvider = new SessionProvider(appComponent);
    // DoubleCheck.provider makes the first get call run the factory, and later calls return that
    // stored result. The bare AppComponent providers get no such wrapping.
    this.viewProvider = DoubleCheck.provider(AddItemViewFactory.create(addItemModuleParam));
    this.retrofitProvider = new RetrofitProvider(appComponent);
    this.itemRetrofitServiceProvider =
        DoubleCheck.provider(ItemRetrofitServiceFactory.create(addItemModuleParam, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponent);
    this.contextProvider = new ContextProvider(appComponent);
    this.imagesProvider = DoubleCheck.provider(ImagesFactory.create(addItemModuleParam, contextProvider));
    this.multipartFormDataFactoryProvider =
        DoubleCheck.provider(ItemMultipartFormDataFactoryFactory.create(addItemModuleParam, imagesProvider));
    this.itemsRepositoryProvider =
        DoubleCheck.provider(
            ItemsRepositoryFactory.create(
                addItemModuleParam,
                itemRetrofitServiceProvider,
                converterProvider,
                multipartFormDataFactoryProvider));
    this.addItemUseCaseProvider =
        DoubleCheck.provider(AddItemUseCaseFactory.create(addItemModuleParam, itemsRepositoryProvider));
    this.updateItemUseCaseProvider =
        DoubleCheck.provider(UpdateItemUseCaseFactory.create(addItemModuleParam, itemsRepositoryProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            AddItemPresenterFactory.create(
                addItemModuleParam,
                sessionProvider,
                viewProvider,
                addItemUseCaseProvider,
                updateItemUseCaseProvider));
  }

  /**
   * The session is set first, directly from appComponent; a null there throws a
   * NullPointerException before the presenter is touched. Requesting the presenter then triggers,
   * on first use, the whole chain from Retrofit service through repository and use cases.
   */
  private CompleteAddItemActivity injectAddItemActivity(CompleteAddItemActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance,
        Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    CompleteAddItemActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CompleteAddItemActivity activity) {
    injectAddItemActivity(activity);
  }

  public static final class Builder {
    private AddItemModule addItemModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(AddItemModule module) {
      // Rejects a null module immediately, so build's null check only catches a setter that was
      // never called.
      this.addItemModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the missing type when either setter was skipped,
     * checking the module first.
     */
    public AddItemComponent build() {
      if (addItemModule == null) {
        throw new IllegalStateException(
            AddItemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddItemComponent(addItemModule, appComponent);
    }
  }

  /**
   * The four nested providers below differ only in which AppComponent method they call. Each get
   * call delegates again and turns a null result into a NullPointerException.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.foodApiRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.applicationContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
