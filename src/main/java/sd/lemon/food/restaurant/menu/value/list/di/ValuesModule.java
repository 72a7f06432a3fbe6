/*
 * Supplies the values-list screen's objects. It turns the shared Retrofit into a
 * ValuesRetrofitService and wraps that with the error converter into a ValuesApi repository. It
 * then builds the fetch and delete use cases on that repository and assembles the presenter. The
 * module holds the activity so it can also hand that activity out as the view.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.values.ValuesApi;
import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;
import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.FetchValuesUseCase;
import sd.lemon.food.restaurant.domain.menu.value.ValueRepository;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivity;
import sd.lemon.food.restaurant.menu.value.list.ValuesPresenter;
import sd.lemon.food.restaurant.menu.value.list.ValuesView;

public class ValuesModule {
  /**
   * The activity passed in here is what provideValuesView returns, so a module instance belongs to
   * one activity.
   */
  private ValuesActivity activity;

  public ValuesModule(ValuesActivity activity) {
    this.activity = activity;
  }

  @PerActivity
  public DeleteValueUseCase provideDeleteValueUseCase(ValueRepository repository) {
    return new DeleteValueUseCase(repository);
  }

  @PerActivity
  public ValueRepository provideValueRepository(
      Converter<ResponseBody, ApiErrorResponse> converter, ValuesRetrofitService service) {
    // ValuesApi takes the service first and the converter second, the reverse of this method's
    // parameters.
    return new ValuesApi(service, converter);
  }

  @PerActivity
  public ValuesRetrofitService provideValuesService(@LemonFoodApi Retrofit retrofit) {
    // Retrofit.create builds a proxy implementing the service interface from its annotated
    // methods.
    return retrofit.create(ValuesRetrofitService.class);
  }

  @PerActivity
  public FetchValuesUseCase provideFetchValuesUseCase(ValueRepository repository) {
    return new FetchValuesUseCase(repository);
  }

  @PerActivity
  public ValuesView provideValuesView() {
    // Returns the activity itself, so the presenter reports back to the same ValuesActivity it is
    // injected into.
    return activity;
  }

  @PerActivity
  public ValuesPresenter provideValuesPresenter(
      Session session,
      ValuesView view,
      FetchValuesUseCase fetchValuesUseCase,
      DeleteValueUseCase deleteValueUseCase) {
    // The constructor order differs from the parameters: use cases first, then view, then session.
    return new ValuesPresenter(fetchValuesUseCase, deleteValueUseCase, view, session);
  }
}
