/*
 * Dagger component that fills an UpdateUserNotificationService with its use case and session. It
 * reads the Retrofit instance, the error converter and the session from the application's
 * AppComponent. The Retrofit service, users repository and use case are built through the module's
 * factories and wrapped in DoubleCheck, so each is made at most once per component. The
 * AppComponent values, by contrast, are fetched again every time a provider asks. Instances come
 * only from Builder, which needs both the module and the AppComponent before build.
 */
package sd.lemon.food.restaurant.pushnotification.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.pushnotification.UpdateUserNotificationService;
import sd.lemon.food.restaurant.pushnotification.UpdateUserNotificationServiceMembersInjector;

public final class UpdateUserNotificationComponent implements UpdateUserNotificationInjector {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRetrofitService> usersRetrofitService;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider;

  private final AppComponent appComponent;

  public static Builder builder() {
     return new Builder();
   }

  /**
   * Providers are wired in dependency order: each factory receives provider fields set above it,
   * so moving a line up would pass a null provider. Nothing is built here; the first get, during
   * inject, pulls the chain from the use case down to Retrofit.
   */
  private void initialize(final UpdateUserNotificationModule module, final AppComponent appComponentParam) {
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.usersRetrofitService = DoubleCheck.provider(UsersRetrofitServiceFactory.create(module, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.usersRepositoryProvider = DoubleCheck.provider(UsersRepositoryFactory.create(module, usersRetrofitService, responseBodyConverterProvider));
    this.updateDeviceTokenUseCaseProvider = DoubleCheck.provider(UpdateDeviceTokenUseCaseFactory.create(module, usersRepositoryProvider));
  }

  private UpdateUserNotificationService injectUpdateUserNotificationService(UpdateUserNotificationService instance) {
    UpdateUserNotificationServiceMembersInjector.injectUpdateDeviceTokenUseCase(instance, updateDeviceTokenUseCaseProvider.get());
    // The session is looked up on the AppComponent at every injection rather than cached in this
    // component.
    UpdateUserNotificationServiceMembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public UpdateUserNotificationService inject(UpdateUserNotificationService service) {
    injectUpdateUserNotificationService(service);
    return service;
  }

  /**
   * appComponent is kept in a field because injection reads the session from it after
   * construction.
   */
  private UpdateUserNotificationComponent(final UpdateUserNotificationModule module, final AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(module, appComponentParam);
  }

  /**
   * Adapts the AppComponent's error converter to a Provider, so the repository factory asks for it
   * only when it builds a repository.
   */
  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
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
      return Preconditions.checkNotNull(appComponent.identityApiRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UpdateUserNotificationModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpdateUserNotificationInjector build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so both
      // setters must run before build; the setters themselves reject null at once.
      Preconditions.checkBuilderRequirement(module, UpdateUserNotificationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UpdateUserNotificationComponent(module, appComponent);
    }

    public Builder setModule(UpdateUserNotificationModule updateUserNotificationModule) {
      this.module = Preconditions.checkNotNull(updateUserNotificationModule);
      return this;
    }
  }
}
