/*
 * Builds the objects behind the add-restaurant screen. Retrofit service interfaces come from the
 * Retrofit instance qualified with LemonFoodApi, and the API classes wrap those services with an
 * error-body converter. Use cases wrap the resulting repositories, and the presenter ties the use
 * cases to the activity, which acts as its view. Each provide method is read by the matching
 * Provider class in this package, which feeds it the outputs of the others. The module's only
 * state is the activity it was built with.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.category.CategoriesDataSource;
import sd.lemon.food.restaurant.category.GetCategoriesUseCase;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.restaurant.RestaurantApi;
import sd.lemon.food.restaurant.data.restaurant.RestaurantMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.restaurant.RestaurantRetrofitService;
import sd.lemon.food.restaurant.data.restaurantcategory.RestaurantCategoryApi;
import sd.lemon.food.restaurant.data.restaurantcategory.RestaurantCategoryService;
import sd.lemon.food.restaurant.domain.restaurant.GetRestaurantUseCase;
import sd.lemon.food.restaurant.domain.restaurant.RestaurantRepository;
import sd.lemon.food.restaurant.domain.restaurant.UpdateRestaurantUseCase;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivity;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantPresenter;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantView;

public class AddRestaurantModule {
    /**
     * Held so the activity itself can be returned as the screen's view.
     */
    private AddRestaurantActivity activity;

    public AddRestaurantModule(AddRestaurantActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public AddRestaurantView provideAddRestaurantView() {
        // Returns the same activity on every call rather than a new object, so the presenter talks
        // to the screen that built this module.
        return this.activity;
    }

    @PerActivity
    public ErrorHandler provideErrorHandler() {
        return new ErrorHandler();
    }

    @PerActivity
    public GetCategoriesUseCase provideCategoryUseCase(CategoriesDataSource repository) {
        return new GetCategoriesUseCase(repository);
    }

    @PerActivity
    public GetRestaurantUseCase provideGetRestaurantUseCase(RestaurantRepository restaurantRepository) {
        return new GetRestaurantUseCase(restaurantRepository);
    }

    @PerActivity
    public Images provideImages(Context applicationContext) {
        // The Context comes from whatever provider the caller wires in, not from the activity
        // field.
        return new Images(applicationContext);
    }

    @PerActivity
    public AddRestaurantPresenter provideAddRestaurantPresenter(final UpdateRestaurantUseCase updateUseCase, final GetCategoriesUseCase categoryUseCase, final AddRestaurantView view, final ErrorHandler errorHandler, Session session, final GetRestaurantUseCase getRestaurantUseCase) {
        // The update, get and category use cases and the error handler are built by the other
        // methods here. Session is not built in this module, so it has to be supplied from outside
        // it.
        return new AddRestaurantPresenter(updateUseCase, categoryUseCase, view, errorHandler, session, getRestaurantUseCase);
    }

    @PerActivity
    public CategoriesDataSource provideRestaurantCategoryRepository(final RestaurantCategoryService restaurantCategoryService, final Converter<ResponseBody, ApiErrorResponse> converter) {
        // Both RestaurantCategoryApi and RestaurantApi take a Converter from ResponseBody to
        // ApiErrorResponse, which is supplied from outside this module.
        return new RestaurantCategoryApi(restaurantCategoryService, converter);
    }

    @PerActivity
    public RestaurantCategoryService provideRestaurantCategoryService(@LemonFoodApi final Retrofit retrofit) {
        // retrofit.create builds a dynamic implementation of the service interface from its
        // annotations, using the Retrofit instance qualified with LemonFoodApi.
        return retrofit.create(RestaurantCategoryService.class);
    }

    @PerActivity
    public RestaurantMultipartFormDataFactory provideRestaurantMultipartFormDataFactory(Images images) {
        return new RestaurantMultipartFormDataFactory(images);
    }

    @PerActivity
    public RestaurantRepository provideRestaurantRepository(final RestaurantRetrofitService service, final Converter<ResponseBody, ApiErrorResponse> converter, final RestaurantMultipartFormDataFactory multipartFormDataFactory) {
        // RestaurantApi combines the Retrofit service, the error converter and the multipart form
        // builder, which in turn depends on Images.
        return new RestaurantApi(service, converter, multipartFormDataFactory);
    }

    @PerActivity
    public RestaurantRetrofitService provideRestaurantRetrofitService(@LemonFoodApi final Retrofit retrofit) {
        return retrofit.create(RestaurantRetrofitService.class);
    }

    @PerActivity
    public UpdateRestaurantUseCase provideUpdateRestaurantUseCase(RestaurantRepository repository) {
        // The update and get use cases are both built on the RestaurantApi returned by
        // provideRestaurantRepository.
        return new UpdateRestaurantUseCase(repository);
    }
}
