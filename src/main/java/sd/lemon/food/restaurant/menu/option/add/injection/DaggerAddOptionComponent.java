/*
 * Assembles the add-option dependency graph from an AddOptionModule and the application-wide
 * AppComponent, then injects an AddOptionActivity. The Builder collects both inputs, and build
 * checks that each one is set. The constructor immediately runs initialize, which chains factories
 * from Retrofit through the service, repository and use cases up to the presenter. Module-backed
 * providers are wrapped in DoubleCheck, so each object is created once per component and shared.
 * The session, Retrofit and converter are fetched from AppComponent through small nested providers
 * on every request.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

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
import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;
import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase;
import sd.lemon.food.restaurant.menu.option.add.AddOptionActivity;
import sd.lemon.food.restaurant.menu.option.add.AddOptionActivityInjector;
import sd.lemon.food.restaurant.menu.option.add.AddOptionPresenter;
import sd.lemon.food.restaurant.menu.option.add.AddOptionView;

public final class DaggerAddOptionComponent implements AddOptionActivityComponent {
  private Provider<AddOptionView> addOptionViewProvider;

  private Provider<Session> sessionProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<OptionRetrofitService> serviceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  private Provider<OptionRepository> repositoryProvider;

  private Provider<AddOptionUseCase> addUseCaseProvider;

  private Provider<UpdateOptionUseCase> updateUseCaseProvider;

  private Provider<AddOptionPresenter> presenterProvider;

  /**
   * Kept for injection, which reads the session directly rather than through sessionProvider.
   */
  private final AppComponent appComponent;

  private DaggerAddOptionComponent(AddOptionModule addOptionModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(addOptionModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create stores the field's current value. If a line moved below one
   * that depends on it, the dependent factory would capture a null provider and fail on its first
   * get.
   */
  private void initialize(final AddOptionModule addOptionModule, final AppComponent appComponent) {
    // DoubleCheck caches the first result, so the view, service, repository, use cases and
    // presenter are each built at most once per component instance.
    this.addOptionViewProvider = DoubleCheck.provider(AddOptionViewFactory.create(addOptionModule));
    // These three wrappers are not cached: each get calls AppComponent again, so any reuse depends
    // on AppComponent's own bindings.
    this.sessionProvider = new SessionProvider(appComponent);
    this.retrofitProvider = new RetrofitProvider(appComponent);
    this.serviceProvider = DoubleCheck.provider(OptionRetrofitServiceFactory.create(addOptionModule, retrofitProvider));
    this.converterProvider = new ConverterProvider(appComponent);
    // Both use cases below receive this same cached provider, so they share a single
    // OptionRepository.
    this.repositoryProvider = DoubleCheck.provider(OptionRepositoryFactory.create(addOptionModule, serviceProvider, converterProvider));
    this.addUseCaseProvider = DoubleCheck.provider(AddOptionUseCaseFactory.create(addOptionModule, repositoryProvider));
    this.updateUseCaseProvider = DoubleCheck.provider(UpdateOptionUseCaseFactory.create(addOptionModule, repositoryProvider));
    // The presenter's first get resolves the whole chain: view, session, use cases, repository,
    // service and Retrofit.
    this.presenterProvider = DoubleCheck.provider(AddOptionPresenterFactory.create(addOptionModule, addOptionViewProvider, sessionProvider, addUseCaseProvider, updateUseCaseProvider));
  }

  @Override
  public void inject(AddOptionActivity addOptionActivity) {
    injectAddOptionActivity(addOptionActivity);
  }

  private AddOptionActivity injectAddOptionActivity(AddOptionActivity instance) {
    // The base session is read straight from AppComponent. sessionProvider calls the same
    // appComponent.session() method, so both paths draw on one source.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // Because presenterProvider is cached, every injection through this component receives the
    // same presenter, and that presenter stays tied to the module's activity.
    AddOptionActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent accessor to the Provider interface. The next two classes follow the
   * same pattern for Retrofit and the session.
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

  /**
   * Both setters reject null immediately, and build fails if either input was never set.
   */
  public static final class Builder {
    private AddOptionModule addOptionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addOptionModule(AddOptionModule addOptionModule) {
      this.addOptionModule = Preconditions.checkNotNull(addOptionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the interface type; each call produces a fresh component with its own cached
     * providers.
     */
    public AddOptionActivityComponent build() {
      Preconditions.checkBuilderRequirement(addOptionModule, AddOptionModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddOptionComponent(addOptionModule, appComponent);
    }
  }
}
