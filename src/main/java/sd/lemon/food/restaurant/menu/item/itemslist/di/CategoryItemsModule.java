/*
 * Constructs the objects behind the category items screen. A Retrofit service and a multipart form
 * factory feed an ItemApi repository, and that repository backs four item use cases. Those use
 * cases, together with the session and the activity acting as view, go into an ItemsPresenter.
 * Each method only builds one object from the arguments it is handed, so the caller must satisfy a
 * method's parameters before calling it. All methods carry @PerActivity, so a caller that honours
 * the scope reuses one instance per activity.
 */
package sd.lemon.food.restaurant.menu.item.itemslist.di;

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
import sd.lemon.food.restaurant.domain.menu.item.DeleteItemUseCase;
import sd.lemon.food.restaurant.domain.menu.item.FetchItemsUseCase;
import sd.lemon.food.restaurant.domain.menu.item.ItemsRepository;
import sd.lemon.food.restaurant.domain.menu.item.SetItemHiddenUseCase;
import sd.lemon.food.restaurant.domain.menu.item.SetItemVisibleUseCase;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivity;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsView;
import sd.lemon.food.restaurant.menu.item.itemslist.ItemsPresenter;

public class CategoryItemsModule {

    /**
     * Held for the module's lifetime and returned as the view, so the view and the activity passed
     * in are the same object.
     */
    private CategoryItemsActivity activity;

    public CategoryItemsModule(CategoryItemsActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public Images provideImages(Context context) {
        return new Images(context);
    }

    @PerActivity
    public DeleteItemUseCase provideDeleteItemUseCase(ItemsRepository itemsRepository) {
        return new DeleteItemUseCase(itemsRepository);
    }

    @PerActivity
    public ItemMultipartFormDataFactory provideItemMultipartFormDataFactory(Images images) {
        return new ItemMultipartFormDataFactory(images);
    }

    /**
     * The parameter order differs from the ItemsPresenter constructor, which takes the view third
     * and the session last. The call below reorders them, so a change to either list must keep the
     * two in step.
     */
    @PerActivity
    public ItemsPresenter provideCategoryItemsPresenter(FetchItemsUseCase fetchItemsUseCase,
                                                         CategoryItemsView view,
                                                         DeleteItemUseCase deleteItemUseCase,
                                                         Session session,
                                                         SetItemVisibleUseCase setItemVisibleUseCase,
                                                         SetItemHiddenUseCase setItemHiddenUseCase) {
        return new ItemsPresenter(fetchItemsUseCase, deleteItemUseCase, view,
                setItemVisibleUseCase, setItemHiddenUseCase, session);
    }

    /**
     * ItemApi is the only ItemsRepository built here. The errorParser converts a ResponseBody into
     * an ApiErrorResponse and is passed to ItemApi unchanged.
     */
    @PerActivity
    public ItemsRepository provideItemsRepository(ItemRetrofitService itemRetrofitService,
                                           Converter<ResponseBody, ApiErrorResponse> errorParser,
                                           ItemMultipartFormDataFactory itemMultipartFormDataFactory) {
        return new ItemApi(itemRetrofitService, errorParser, itemMultipartFormDataFactory);
    }

    @PerActivity
    public ItemRetrofitService provideItemRetrofitService(@LemonFoodApi Retrofit foodRetrofit) {
        return foodRetrofit.create(ItemRetrofitService.class);
    }

    @PerActivity
    public SetItemHiddenUseCase provideSetItemHiddenUseCase(ItemsRepository itemsRepository) {
        return new SetItemHiddenUseCase(itemsRepository);
    }

    @PerActivity
    public SetItemVisibleUseCase provideSetItemVisibleUseCase(ItemsRepository itemsRepository) {
        return new SetItemVisibleUseCase(itemsRepository);
    }

    @PerActivity
    public FetchItemsUseCase provideFetchItemsUseCase(ItemsRepository itemsRepository) {
        return new FetchItemsUseCase(itemsRepository);
    }

    /**
     * Returns the stored activity rather than a new object, so the presenter reports straight to
     * the screen given to the constructor.
     */
    @PerActivity
    public CategoryItemsView provideView() {
        return activity;
    }
}
