/*
 * Wires the options-list screen together. A Builder collects an OptionsModule and the app-level
 * AppComponent. The private constructor stores the AppComponent and builds a chain of providers,
 * and inject fills in an OptionsActivity. Session, Retrofit and the error-body Converter are
 * fetched from the AppComponent on every get. The view, Retrofit service, repository, both use
 * cases and the presenter are wrapped in DoubleCheck, so each is created once per component and
 * then reused. Data flows from Retrofit to the service, from the service plus converter to the
 * repository, from the repository to the fetch and delete use cases, and from those plus the
 * session and view to the presenter.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.commons.BaseActivity_MembersInjector;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;
import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.FetchOptionsUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivity;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivityInjector;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsPresenter;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsView;

public final class DaggerOptionsComponent implements OptionsComponent {
  /**
   * These providers are assigned only in initialize, which the constructor calls, and are read
   * afterwards by injectOptionsActivity and by each other.
   */
  private Provider<Session> sessionProvider;
  private Provider<OptionsView> optionsViewProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<OptionRetrofitService> optionRetrofitServiceProvider;
  private Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;
  private Provider<OptionRepository> optionRepositoryProvider;
  private Provider<FetchOptionsUseCase> fetchOptionsUseCaseProvider;
  private Provider<DeleteOptionUseCase> deleteOptionUseCaseProvider;
  private Provider<OptionsPresenter> optionsPresenterProvider;
  /**
   * Kept alongside the providers because injectOptionsActivity asks it for the Session directly
   * instead of going through sessionProvider.
   */
  private final AppComponent appComponent;

  /**
   * The only way to get an instance, since the constructor is private; optionsModule and
   * appComponent must both be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from fields assigned above it, so moving a line
   * above its dependency would hand a null provider to a factory. Nothing is created here; objects
   * are made lazily when the presenter provider is first read.
   */
  private void initialize(OptionsModule module, AppComponent component) {
    this.sessionProvider = new SessionProvider(component);
    // DoubleCheck caches the first result, so every later get returns the same OptionsView, which
    // is the activity held by the module.
    this.optionsViewProvider = DoubleCheck.provider(OptionsViewFactory.create(module));
    this.retrofitProvider = new RetrofitProvider(component);
    // Cached, so the Retrofit lookup and retrofit.create run at most once per component.
    this.optionRetrofitServiceProvider = DoubleCheck.provider(OptionRetrofitServiceFactory.create(module, this.retrofitProvider));
    this.converterProvider = new DaggerOptionsComponent.ConverterProvider(component);
    this.optionRepositoryProvider = DoubleCheck.provider(OptionRepositoryFactory.create(module, this.optionRetrofitServiceProvider, this.converterProvider));
    this.fetchOptionsUseCaseProvider = DoubleCheck.provider(FetchOptionsUseCaseFactory.create(module, this.optionRepositoryProvider));
    this.deleteOptionUseCaseProvider = DoubleCheck.provider(DeleteOptionUseCaseFactory.create(module, this.optionRepositoryProvider));
    this.optionsPresenterProvider = DoubleCheck.provider(OptionsPresenterFactory.create(module, this.sessionProvider, this.optionsViewProvider, this.fetchOptionsUseCaseProvider, this.deleteOptionUseCaseProvider));
  }

  /**
   * Sets the session twice, once through the base activity injector and once for OptionsActivity's
   * own field, each from its own session() call, and then sets the presenter. A null session
   * throws NullPointerException with the given message. The first presenter get builds the whole
   * chain, and a second inject on the same component receives the same presenter.
   */
  private OptionsActivity injectOptionsActivity(OptionsActivity activity) {
    Session baseSession = Preconditions.checkNotNull(this.appComponent.session(), "Cannot return null from a non-@Nullable component method");
    BaseActivity_MembersInjector.injectMSession(activity, baseSession);
    Session activitySession = Preconditions.checkNotNull(this.appComponent.session(), "Cannot return null from a non-@Nullable component method");
    OptionsActivityInjector.injectSession(activity, activitySession);
    OptionsActivityInjector.injectPresenter(activity, this.optionsPresenterProvider.get());
    return activity;
  }

  /**
   * Changes the activity in place; the returned reference from injectOptionsActivity is dropped.
   */
  @Override
  public void inject(OptionsActivity activity) {
    this.injectOptionsActivity(activity);
  }

  /**
   * appComponent is stored before initialize runs, although initialize itself receives the
   * component as a parameter.
   */
  private DaggerOptionsComponent(OptionsModule module, AppComponent component) {
    this.appComponent = component;
    this.initialize(module, component);
  }

  /**
   * Not cached itself, but its only reader is the DoubleCheck-wrapped repository provider, so get
   * runs at most once per component.
   */
  private static class ConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return (Converter)Preconditions.checkNotNull(this.appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only when the Retrofit service is first built, which happens once per component because
   * that provider is cached.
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
   * Read when the presenter is first built; injectOptionsActivity bypasses it and calls
   * appComponent.session() itself.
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

  public static final class Builder {
    private AppComponent appComponent;
    private OptionsModule module;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here, so the failure appears at the setter call
     * rather than at build.
     */
    public Builder optionsModule(OptionsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called.
     */
    public OptionsComponent build() {
      Preconditions.checkBuilderRequirement(module, OptionsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOptionsComponent(module, appComponent);
    }
  }
}
