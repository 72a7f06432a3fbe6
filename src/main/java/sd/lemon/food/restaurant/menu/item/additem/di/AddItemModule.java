/*
 * Supplies the objects for the add-item screen: the activity itself as the view, a Retrofit item
 * service, an item repository, the multipart form factory and Images it depends on, two use cases
 * over that repository, and the presenter that combines them with the session. Each provider
 * method only constructs its object from its parameters, so the caller decides the wiring order.
 * The activity must be supplied up front through the constructor.
 */
package sd.lemon.food.restaurant.menu.item.additem.di;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.commons.Images;
import sd.lemon.food.restaurant.data.menu.item.ItemApi;
import sd.lemon.food.restaurant.data.menu.item.ItemMultipartFormDataFactory;
import sd.lemon.food.restaurant.data.menu.item.ItemRetrofitService;
import sd.lemon.food.restaurant.domain.menu.item.AddItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.UpdateItemUseCase;
import sd.lemon.food.restaurant.menu.item.additem.AddItemPresenter;
import sd.lemon.food.restaurant.menu.item.additem.AddItemView;
import sd.lemon.food.restaurant.menu.item.additem.CompleteAddItemActivity;

public class AddItemModule {

    /**
     * Held only so provideView can hand it out, so its class must implement AddItemView.
     */
    private CompleteAddItemActivity activity;

    public AddItemModule(CompleteAddItemActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public Images provideImages(Context context){
        return new Images(context);
    }

    @PerActivity
    public AddItemUseCase provideAddItemUseCase(ItemsRepository repository) {
        return new AddItemUseCase(repository);
    }

    @PerActivity
    public ItemRetrofitService provideItemRetrofitService(@LemonFoodApi Retrofit retrofit) {
        // Builds an implementation of the item service interface from the food API Retrofit
        // instance.
        return retrofit.create(ItemRetrofitService.class);
    }

    @PerActivity
    public ItemsRepository provideItemsRepository(ItemRetrofitService service,
                                                  Converter<ResponseBody, ApiErrorResponse> converter,
                                                  ItemMultipartFormDataFactory factory) {
        return new ItemApi(service, converter, factory);
    }

    @PerActivity
    public ItemMultipartFormDataFactory provideItemMultipartFormDataFactory(Images images){
        return new ItemMultipartFormDataFactory(images);
    }

    @PerActivity
    public AddItemPresenter provideAddItemPresenter(Session session, AddItemView view, AddItemUseCase addItemUseCase,
                                                    UpdateItemUseCase updateItemUseCase){
        // The constructor takes its arguments in a different order from this method's parameters:
        // view first, then session, then the add and update use cases.
        return new AddItemPresenter(view,session,addItemUseCase,updateItemUseCase);
    }

    @PerActivity
    public UpdateItemUseCase provideUpdateItemUseCase(ItemsRepository repository){
        return new UpdateItemUseCase(repository);
    }

    @PerActivity
    public AddItemView provideView(){
        // Returns the same activity given to the constructor on every call, never a new object.
        return activity;
    }
}
