/*
 * Builds the objects the add-value screen needs: a Retrofit values service, a ValuesApi repository
 * over it, add and update use cases built on that repository, and a presenter wired to the
 * activity as its view. Each method takes its inputs as parameters and creates one object, so the
 * caller decides how instances are shared; DaggerAddValueComponent caches each result once per
 * component.
 */
package sd.lemon.food.restaurant.menu.value.add.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.values.ValuesApi;
import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;
import sd.lemon.food.restaurant.domain.menu.value.AddValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.UpdateValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;
import sd.lemon.food.restaurant.menu.value.add.AddValueActivity;
import sd.lemon.food.restaurant.menu.value.add.AddValuePresenter;
import sd.lemon.food.restaurant.menu.value.add.AddValueView;

public class AddValueModule {

    /**
     * The activity this module serves; provideView returns it, so the activity must implement
     * AddValueView and one module belongs to one activity.
     */
    private AddValueActivity activity;

    public AddValueModule(AddValueActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public AddValuePresenter providePresenter(AddValueView view, AddValueUseCase addValueUseCase,
                                       UpdateValueUseCase updateValueUseCase, Session session) {
        return new AddValuePresenter(addValueUseCase, updateValueUseCase, session, view);
    }

    @PerActivity
    public ValueRepository provideValueRepository(ValuesRetrofitService service,
                                           Converter<ResponseBody, ApiErrorResponse> converter) {
        return new ValuesApi(service, converter);
    }

    @PerActivity
    public ValuesRetrofitService provideValuesService(@LemonFoodApi Retrofit retrofit) {
        // Retrofit builds the interface implementation from its annotations; the Retrofit passed
        // in is the one tagged as the food API instance.
        return retrofit.create(ValuesRetrofitService.class);
    }

    @PerActivity
    public UpdateValueUseCase provideUpdateValueUseCase(ValueRepository repository) {
        return new UpdateValueUseCase(repository);
    }

    @PerActivity
    public AddValueUseCase provideAddValueUseCase(ValueRepository repository) {
        return new AddValueUseCase(repository);
    }

    @PerActivity
    public AddValueView provideView() {
        return activity;
    }
}
