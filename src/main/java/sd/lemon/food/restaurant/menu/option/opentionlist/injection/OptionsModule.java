/*
 * Builds the objects for the options screen. These are a Retrofit service from the @LemonFoodApi
 * Retrofit, an OptionApi repository around that service and an error-body converter, fetch and
 * delete use cases over that repository, and a presenter that joins them with the session and
 * view. The activity passed to the constructor is returned as the view, so the presenter reports
 * back to that same activity. DaggerOptionsComponent reaches these methods only through the
 * factory classes.
 */
package sd.lemon.food.restaurant.menu.option.opentionlist.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.option.OptionApi;
import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;
import sd.lemon.food.restaurant.domain.menu.option.DeleteOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.FetchOptionsUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivity;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsPresenter;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsView;

public class OptionsModule {

    /**
     * Assigned only in the constructor and returned unchanged by provideOptionsView.
     */
    private OptionsActivity activity;

    public OptionsModule(OptionsActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public OptionRetrofitService provideOptionRetrofitService(final
                                                                      @LemonFoodApi
                                                                      Retrofit retrofit) {
        // Retrofit builds an implementation of the OptionRetrofitService interface using the base
        // URL and converters configured on the given Retrofit.
        return retrofit.create(OptionRetrofitService.class);
    }

    @PerActivity
    public DeleteOptionUseCase provideDeleteOptionUseCase(final OptionRepository repository) {
        return new DeleteOptionUseCase(repository);
    }

    @PerActivity
    public FetchOptionsUseCase provideFetchOptionsUseCase(final OptionRepository repository) {
        return new FetchOptionsUseCase(repository);
    }

    @PerActivity
    public OptionsPresenter provideOptionsPresenter(final
                                                    Session session,
                                                    final OptionsView optionsView,
                                                    final FetchOptionsUseCase fetchOptionsUseCase,
                                                    final DeleteOptionUseCase deleteOptionUseCase) {
        // Argument order differs from this method's parameters: the two use cases come first, then
        // the view, then the session.
        return new OptionsPresenter(fetchOptionsUseCase, deleteOptionUseCase, optionsView, session);
    }

    @PerActivity
    public OptionRepository provideOptionRepository(final OptionRetrofitService service,
                                                    final Converter<ResponseBody, ApiErrorResponse> converter) {
        // OptionApi is the concrete OptionRepository, given the service for calls and a converter
        // that turns a ResponseBody into an ApiErrorResponse.
        return new OptionApi(service, converter);
    }

    @PerActivity
    public OptionsView provideOptionsView() {
        // Returns the stored activity typed as OptionsView, which compiles only because
        // OptionsActivity is an OptionsView.
        return activity;
    }
}
