/*
 * Supplies the screen's objects from one activity. The activity doubles as the view, Retrofit
 * yields the request service, and service plus error converter make a MenuUpdateApi repository.
 * That repository feeds SubmitUpdateRequestUseCase, and use case, view and session make the
 * presenter with a new ErrorHandler. Each method only constructs, and the
 * DaggerMenuUpdateComponent wrappers keep one instance per component.
 */
package sd.lemon.food.restaurant.menuupdate.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.updaterequest.MenuUpdateApi;
import sd.lemon.food.restaurant.data.menu.updaterequest.MenuUpdateRequestService;
import sd.lemon.food.restaurant.domain.menu.menuupdate.MenuUpdateRepository;
import sd.lemon.food.restaurant.domain.menu.menuupdate.SubmitUpdateRequestUseCase;
import sd.lemon.food.restaurant.menuupdate.MenuUpdatePresenter;
import sd.lemon.food.restaurant.menuupdate.MenuUpdateView;
import sd.lemon.food.restaurant.menuupdate.RequestMenuUpdateActivity;

/**
 * Wires the menu update request screen to one activity instance.
 */
public class MenuUpdateModule {

    /**
     * The module holds this activity for its whole life, and provideView returns it as the view.
     */
    private final RequestMenuUpdateActivity activity;

    public MenuUpdateModule(RequestMenuUpdateActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public MenuUpdateView provideView() {
        return activity;
    }

    @PerActivity
    public MenuUpdatePresenter providePresenter(SubmitUpdateRequestUseCase useCase, MenuUpdateView view, Session session) {
        // A new ErrorHandler is made on each call rather than injected.
        return new MenuUpdatePresenter(useCase, new ErrorHandler(), view, session);
    }

    @PerActivity
    public SubmitUpdateRequestUseCase provideSubmitUpdateRequestUseCase(MenuUpdateRepository repository) {
        return new SubmitUpdateRequestUseCase(repository);
    }

    @PerActivity
    public MenuUpdateRepository provideMenuUpdateRepository(MenuUpdateRequestService service,
                                                            Converter<ResponseBody, ApiErrorResponse> converter) {
        return new MenuUpdateApi(service, converter);
    }

    @PerActivity
    public MenuUpdateRequestService provideMenuUpdateRequestService(@LemonFoodApi Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations, using the instance
        // qualified as LemonFoodApi.
        return retrofit.create(MenuUpdateRequestService.class);
    }
}
