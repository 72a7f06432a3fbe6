/*
 * Supplies the objects the add-option screen needs as a chain. A Retrofit instance yields a
 * service interface, the service yields a repository, the repository yields the add and update use
 * cases, and those feed a presenter bound to the activity as its view. Each provider takes its
 * inputs as parameters, so whoever calls these resolves the Retrofit end of the chain first. The
 * only state held is the activity passed in at construction.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.option.OptionApi;
import sd.lemon.food.restaurant.data.menu.option.OptionRetrofitService;
import sd.lemon.food.restaurant.domain.menu.option.AddOptionUseCase;
import sd.lemon.food.restaurant.domain.menu.option.OptionRepository;
import sd.lemon.food.restaurant.domain.menu.option.UpdateOptionUseCase;
import sd.lemon.food.restaurant.menu.option.add.AddOptionActivity;
import sd.lemon.food.restaurant.menu.option.add.AddOptionPresenter;
import sd.lemon.food.restaurant.menu.option.add.AddOptionView;

public class AddOptionModule {

    /**
     * Set once by the constructor and returned as the view, so it must be non-null before any
     * provider runs.
     */
    private AddOptionActivity addOptionActivity;

    public AddOptionModule(AddOptionActivity addOptionActivity) {
        this.addOptionActivity = addOptionActivity;
    }

    @PerActivity
    public AddOptionView provideAddOptionView(){
        // The activity itself serves as the view, so the presenter talks back to the same instance
        // that receives the injection.
        return addOptionActivity;
    }

    @PerActivity
    public AddOptionPresenter provideAddOptionPresenter(AddOptionView addOptionView, Session session,
                                                        AddOptionUseCase addOptionUseCase,
                                                        UpdateOptionUseCase updateOptionUseCase){
        // The argument order differs from this method's parameters: the presenter takes the use
        // cases first, then the session, then the view.
        return new AddOptionPresenter(addOptionUseCase,updateOptionUseCase, session, addOptionView);
    }

    @PerActivity
    public AddOptionUseCase provideAddOptionUseCase(OptionRepository optionRepository){
        return new AddOptionUseCase(optionRepository);
    }

    @PerActivity
    public UpdateOptionUseCase provideUpdateOptionUseCase(OptionRepository optionRepository){
        return new UpdateOptionUseCase(optionRepository);
    }

    @PerActivity
    public OptionRepository provideOptionRepository (OptionRetrofitService optionRetrofitService,
                                                     Converter<ResponseBody, ApiErrorResponse> converter){
        // OptionApi receives both the service and a converter that turns a raw ResponseBody into
        // an ApiErrorResponse.
        return new OptionApi(optionRetrofitService,converter);
    }

    @PerActivity
    public OptionRetrofitService provideOptionRetrofitService(@LemonFoodApi Retrofit retrofit){
        // Retrofit builds the service implementation at runtime from the interface's annotations;
        // the @LemonFoodApi qualifier selects which Retrofit binding is passed in.
        return retrofit.create(OptionRetrofitService.class);
    }

}
