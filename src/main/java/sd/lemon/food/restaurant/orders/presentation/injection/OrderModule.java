/*
 * Describes how each dependency of the order screen is built from its inputs: a Retrofit service,
 * a multipart factory over Images, a RestaurantApi repository, two status use cases over that
 * repository, and a presenter that combines them with Session. The class has no fields, and every
 * method returns a new object, so any reuse of results comes from the DoubleCheck wrappers in
 * OrderActivityComponent.
 */
package sd.lemon.food.restaurant.orders.presentation.injection;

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
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantStatus;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantStatusUseCase;
import sd.lemon.food.restaurant.orders.presentation.OrderPresenter;

public class OrderModule {
  @PerActivity
  public RestaurantRetrofitService provideRetrofitService(@LemonFoodApi Retrofit retrofit) {
    return retrofit.create(RestaurantRetrofitService.class);
  }

  @PerActivity
  public RestaurantMultipartFormDataFactory provideMultipartFormDataFactory(Images images) {
    return new RestaurantMultipartFormDataFactory(images);
  }

  @PerActivity
  public RestaurantRepository provideRepository(RestaurantRetrofitService service,
                                                Converter<ResponseBody, ApiErrorResponse> responseBodyConverter,
                                                RestaurantMultipartFormDataFactory multipartFormDataFactory) {
    return new RestaurantApi(
            service,
            responseBodyConverter,
            multipartFormDataFactory
    );
  }

  @PerActivity
  public UpdateRestaurantStatusUseCase provideUpdateUseCase(RestaurantRepository repository) {
    return new UpdateRestaurantStatusUseCase(
            repository
    );
  }

  @PerActivity
  public GetRestaurantStatus provideGetRestaurantStatus(RestaurantRepository repository) {
    return new GetRestaurantStatus(repository);
  }

  @PerActivity
  public OrderPresenter providePresenter(UpdateRestaurantStatusUseCase updateRestaurantStatusUseCase,
                                         GetRestaurantStatus getRestaurantStatus,
                                         Session session) {
    return new OrderPresenter(
            updateRestaurantStatusUseCase,
            getRestaurantStatus,
            session
    );
  }

  @PerActivity
  public Images provideImages(Context context) {
    return new Images(context);
  }
}
