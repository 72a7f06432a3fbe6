/*
 * Module whose methods create the repository, use case and Retrofit users service that the
 * component's factories call. Each method makes a new object per call; the DoubleCheck wrapping in
 * UpdateUserNotificationComponent keeps one per component. The repository is a UsersApi pairing
 * the Retrofit service with the error converter, and the Retrofit is the @IdentityApi one.
 */
package sd.lemon.food.restaurant.pushnotification.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.di.IdentityApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersApi;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.UpdateDeviceTokenUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.pushnotification.UpdateUserNotificationService;

public class UpdateUserNotificationModule {
    /**
     * The service argument is accepted but not stored; no provide method needs it.
     */
    public UpdateUserNotificationModule(UpdateUserNotificationService updateUserNotificationService) {

    }

    @PerActivity
    public UsersRepository provideUsersRepository(UsersRetrofitService usersRetrofitService
            , Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        return new UsersApi(usersRetrofitService, errorConverter);
    }

    @PerActivity
    public UpdateDeviceTokenUseCase provideUpdateDeviceTokenUseCase(UsersRepository usersRepository) {
        return new UpdateDeviceTokenUseCase(usersRepository);
    }

    @PerActivity
    public UsersRetrofitService provideUsersRetrofitService(@IdentityApi Retrofit retrofit) {
        return retrofit.create(UsersRetrofitService.class);
    }
}
