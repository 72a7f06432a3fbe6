/*
 * Supplies the login screen's objects from the LoginActivity passed to the constructor, which also
 * serves as the LoginView. Retrofit qualified as @IdentityApi creates the users service. That
 * service, with an error converter, forms a UsersApi repository. The repository feeds the OTP use
 * case, and the use case, view and session build the LoginPresenter. Every method here builds a
 * new object per call, except provideView, which returns the stored activity.
 */
package sd.lemon.food.restaurant.login.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.IdentityApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersApi;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.login.LoginPresenter;
import sd.lemon.food.restaurant.login.LoginView;

public class LoginModule {
	
	/**
	 * Returned as the view by provideView; a null here fails the non-null check when the view is
	 * requested.
	 */
	private LoginActivity view;

	public LoginModule(LoginActivity view) {
		this.view = view;
	}
	
	@PerActivity
	public LoginPresenter providePresenter(LoginView view, OTPUseCase useCase, Session session){
		return new LoginPresenter(view, useCase, session);
	}
	
	@PerActivity
	public LoginView provideView(){ return view; }
	
	@PerActivity
	public OTPUseCase provideOTPUseCase(UsersRepository usersRepository){
		return new OTPUseCase(usersRepository);
	}
	
	@PerActivity
	public UsersRepository provideUsersRepository(UsersRetrofitService usersRetrofitService, Converter<ResponseBody, ApiErrorResponse> converter){
		return new UsersApi(usersRetrofitService, converter);
	}
	
	@PerActivity
	public UsersRetrofitService provideUsersRetrofitService(@IdentityApi Retrofit retrofit){
		return retrofit.create(UsersRetrofitService.class);
	}
}
