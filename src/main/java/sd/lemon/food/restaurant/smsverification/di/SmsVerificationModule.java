/*
 * Holds the fragment of the SMS verification screen and builds what that screen needs, from the
 * Retrofit users service up to the presenter. Each method is called through its matching factory,
 * which passes in dependencies already built. No method here caches anything; sharing comes from
 * DoubleCheck in the component.
 */
package sd.lemon.food.restaurant.smsverification.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.IdentityApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.user.UsersApi;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.domain.user.UsersRepository;
import sd.lemon.food.restaurant.smsverification.SmsVerificationFragment;
import sd.lemon.food.restaurant.smsverification.SmsVerificationPresenter;
import sd.lemon.food.restaurant.smsverification.SmsVerificationView;

public class SmsVerificationModule {

    /**
     * Returned by provideView, so the presenter's view is the fragment given to this constructor,
     * not necessarily the one later passed to inject().
     */
    private SmsVerificationFragment fragment;

    public SmsVerificationModule(SmsVerificationFragment fragment) {
        this.fragment = fragment;
    }


    @PerActivity
    public SmsVerificationPresenter providePresenter(
        SmsVerificationView smsVerificationView,
        OTPUseCase otpUseCase,
        MobileLoginUseCase mobileLoginUseCase,
        Session session) {
        return new SmsVerificationPresenter(smsVerificationView, otpUseCase, mobileLoginUseCase, session);
    }

    @PerActivity
    public OTPUseCase provideOTPUseCase(UsersRepository usersRepository) {
        return new OTPUseCase(usersRepository);
    }

    @PerActivity
    public MobileLoginUseCase provideMobileLoginUseCase(UsersRepository usersRepository) {
        return new MobileLoginUseCase(usersRepository);
    }


    @PerActivity
    public SmsVerificationView provideView() {
        return fragment;
    }


    @PerActivity
    public UsersRepository provideUsersRepository(
        UsersRetrofitService usersRetrofitService,
        Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        // UsersApi is the UsersRepository implementation, built on the Retrofit service and the
        // error converter.
        return new UsersApi(usersRetrofitService, errorConverter);
    }

    @PerActivity
    public UsersRetrofitService provideUsersRetrofitService(@IdentityApi Retrofit retrofit) {
        // Retrofit.create returns a proxy implementing the interface from its annotations; the
        // qualifier selects the identity API Retrofit, which the component takes from
        // identityApiRetrofit().
        return retrofit.create(UsersRetrofitService.class);
    }
}
