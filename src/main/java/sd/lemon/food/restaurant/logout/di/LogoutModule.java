/*
 * Creates the logout chain: a Retrofit service from the identity Retrofit, a UsersApi repository
 * over it, and a LogoutUseCase over that repository.
 */
package sd.lemon.food.restaurant.logout.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.di.IdentityApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersApi;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.LogoutUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;

class LogoutModule {

    @PerActivity
    public UsersRetrofitService provideUsersRetrofitService(@IdentityApi Retrofit retrofit) {
        // Retrofit builds an implementation of the interface whose methods issue its HTTP calls.
        return retrofit.create(UsersRetrofitService.class);
    }

    @PerActivity
    public UsersRepository provideUsersRepository(
            UsersRetrofitService logoutRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> responseConverter) {
        // The converter lets the repository turn error response bodies into ApiErrorResponse.
        return new UsersApi(logoutRetrofitService, responseConverter);
    }

    @PerActivity
    public LogoutUseCase provideLogoutUseCase(UsersRepository usersRepository) {
        return new LogoutUseCase(usersRepository);
    }
}
