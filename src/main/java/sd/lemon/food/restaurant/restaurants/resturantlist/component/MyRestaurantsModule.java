/*
 * Recipes for the restaurant list screen's objects: the Retrofit service, images helper, multipart
 * factory, repository, both use cases and the presenter, each built with new from the arguments
 * given. Every method is marked @PerActivity, and the component calls each through a cached
 * provider, so one of each exists per component.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist.component;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantApi;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.domain.restaurant.GetMyRestaurantsUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantAvailabilityUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsPresenter;

public class MyRestaurantsModule {

    @PerActivity
    public GetMyRestaurantsUseCase provideGetMyRestaurantsUseCase(RestaurantRepository repository) {
        return new GetMyRestaurantsUseCase(repository);
    }

    @PerActivity
    public RestaurantAvailabilityUseCase provideRestaurantAvailabilityUseCase(RestaurantRepository repository) {
        return new RestaurantAvailabilityUseCase(repository);
    }

    @PerActivity
    public MyRestaurantsPresenter providePresenter(GetMyRestaurantsUseCase getMyRestaurantsUseCase, Session session, RestaurantAvailabilityUseCase restaurantAvailabilityUseCase) {
        return new MyRestaurantsPresenter(getMyRestaurantsUseCase, session, restaurantAvailabilityUseCase);
    }

    /**
     * The repository is a RestaurantApi combining the Retrofit service for calls, the converter
     * that turns response bodies into ApiErrorResponse, and the multipart factory, passed in that
     * order.
     */
    @PerActivity
    public RestaurantRepository provideRestaurantRepository(
            RestaurantRetrofitService restaurantRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> apiErrorResponseConverter,
            RestaurantMultipartFormDataFactory restaurantMultipartFormDataFactory) {

        return new RestaurantApi(
                restaurantRetrofitService, apiErrorResponseConverter, restaurantMultipartFormDataFactory);
    }

    @PerActivity
    public RestaurantRetrofitService provideRestaurantRetrofitService(@LemonFoodApi Retrofit retrofit) {
        return retrofit.create(RestaurantRetrofitService.class);
    }

    @PerActivity
    public RestaurantMultipartFormDataFactory provideMultipartFormDataFactory(Images images) {
        return new RestaurantMultipartFormDataFactory(images);
    }

    @PerActivity
    public Images provideImages(Context context) {
        return new Images(context);
    }

}
