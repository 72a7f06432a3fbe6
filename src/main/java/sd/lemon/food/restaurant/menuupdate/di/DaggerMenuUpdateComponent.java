/*
 * Builds one provider chain per component. The view feeds the presenter; Retrofit feeds the
 * service, which with the error converter feeds the repository, then the use case, then the
 * presenter. Each module-made object is wrapped in DoubleCheck, so the first get builds it and
 * later gets in the same component reuse it, while AppComponent values are fetched on every call
 * and null-checked. The Builder needs both the module and AppComponent before build, and inject
 * hands the presenter and Picasso to the activity.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.updaterequest.MenuUpdateRequestService;
import sd.lemon.food.restaurant.domain.menu.menuupdate.MenuUpdateRepository;
import sd.lemon.food.restaurant.domain.menu.menuupdate.SubmitUpdateRequestUseCase;
import sd.lemon.food.restaurant.menuupdate.MenuUpdatePresenter;
import sd.lemon.food.restaurant.menuupdate.MenuUpdateView;
import sd.lemon.food.restaurant.menuupdate.RequestMenuUpdateActivity;
import sd.lemon.food.restaurant.menuupdate.RequestMenuUpdateActivityMembersInjector;

/**
 * Wires the menu update request screen. Session, Retrofit, the error converter and Picasso come
 * from AppComponent; the rest comes from MenuUpdateModule, once per component.
 */
public final class DaggerMenuUpdateComponent implements MenuUpdateComponent {
  private Provider<MenuUpdateView> viewProvider;

  private Provider<MenuUpdateRequestService> serviceProvider;

  private Provider<MenuUpdateRepository> repositoryProvider;

  private Provider<SubmitUpdateRequestUseCase> useCaseProvider;

  private Provider<MenuUpdatePresenter> presenterProvider;

  private final AppComponent appComponent;

  /**
   * Each provider must exist before the factory that takes it, so the chain is built bottom-up,
   * from view and service to presenter.
   */
  private DaggerMenuUpdateComponent(MenuUpdateModule module, final AppComponent appComponent) {
    this.appComponent = appComponent;
    // Lambdas defer the AppComponent call until a factory asks for it; a null result throws
    // NullPointerException with this message instead of being passed on.
    Provider<Retrofit> retrofitProvider = () -> Preconditions.checkNotNull(appComponent.foodApiRetrofit(), "Cannot return null from a non-@Nullable component method");
    Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider = () -> Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    Provider<Session> sessionProvider = () -> Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    this.viewProvider = DoubleCheck.provider(MenuUpdateViewFactory.create(module));
    this.serviceProvider = DoubleCheck.provider(MenuUpdateRequestServiceFactory.create(module, retrofitProvider));
    this.repositoryProvider = DoubleCheck.provider(MenuUpdateRepositoryFactory.create(module, serviceProvider, converterProvider));
    this.useCaseProvider = DoubleCheck.provider(SubmitUpdateRequestUseCaseFactory.create(module, repositoryProvider));
    // The presenter factory gets the cached use case and view providers, so it shares those
    // instances with the rest of this component.
    this.presenterProvider = DoubleCheck.provider(MenuUpdatePresenterFactory.create(module, useCaseProvider, viewProvider, sessionProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RequestMenuUpdateActivity activity) {
    // Two inject calls on one component give the same presenter, while Picasso is asked of
    // AppComponent each time.
    RequestMenuUpdateActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
    RequestMenuUpdateActivityMembersInjector.injectPicasso(activity, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private MenuUpdateModule menuUpdateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder menuUpdateModule(MenuUpdateModule menuUpdateModule) {
      // A null argument throws at once, not later at build.
      this.menuUpdateModule = Preconditions.checkNotNull(menuUpdateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MenuUpdateComponent build() {
      // Throws IllegalStateException naming the class if that builder method was never called.
      Preconditions.checkBuilderRequirement(menuUpdateModule, MenuUpdateModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMenuUpdateComponent(menuUpdateModule, appComponent);
    }
  }
}
