/*
 * Builds the category screen's objects. A Retrofit service comes from the food API Retrofit. A
 * CategoryApi repository is built over that service and an error-body converter. Five use cases
 * each take that repository, and a CategoryPresenter combines the use cases with the session.
 * Every method is marked @PerActivity and the class keeps no fields, so one module instance can
 * serve every factory.
 */
package sd.lemon.food.restaurant.menu.category.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.di.LemonFoodApi;
import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.data.menu.category.CategoryApi;
import sd.lemon.food.restaurant.data.menu.category.CategoryRetrofitService;
import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase;
import sd.lemon.food.restaurant.domain.menu.category.CategoryRepository;
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase;
import sd.lemon.food.restaurant.domain.menu.category.FetchCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase;
import sd.lemon.food.restaurant.menu.category.CategoryPresenter;

public class CategoriesModule {

    @PerActivity
    public FetchCategoriesUseCase provideFetchCategoriesUseCase(CategoryRepository repository) {
        return new FetchCategoriesUseCase(repository);
    }

    @PerActivity
    public AddCategoryUserCase provideAddCategoryUseCase(CategoryRepository repository) {
        return new AddCategoryUserCase(repository);
    }

    @PerActivity
    public UpdateCategoryUseCase provideUpdateCategoryUseCase(CategoryRepository repository) {
        return new UpdateCategoryUseCase(repository);
    }

    @PerActivity
    public DeleteCategoryUseCase provideDeleteCategoryUseCase(CategoryRepository repository) {
        return new DeleteCategoryUseCase(repository);
    }

    @PerActivity
    public SortCategoriesUseCase provideSortCategoriesUseCase(CategoryRepository repository) {
        return new SortCategoriesUseCase(repository);
    }

    @PerActivity
    public CategoryRepository provideCategoryRepository(Converter<ResponseBody, ApiErrorResponse> converter, CategoryRetrofitService retrofitService) {
        return new CategoryApi(retrofitService, converter);
    }

    @PerActivity
    public CategoryRetrofitService provideCategoryRetrofitService(@LemonFoodApi Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy that implements the interface's annotated HTTP
        // methods. It uses the base URL and converters the @LemonFoodApi instance was configured
        // with.
        return retrofit.create(CategoryRetrofitService.class);
    }

    /**
     * Each use case and the session come from the caller, so this method neither creates nor
     * caches them. Sharing is decided by whoever supplies the arguments.
     */
    @PerActivity
    public CategoryPresenter providePresenter(FetchCategoriesUseCase fetchCategoriesUseCase, AddCategoryUserCase addCategoryUseCase,
                                       UpdateCategoryUseCase updateCategoryUseCase, DeleteCategoryUseCase deleteUseCase,
                                       SortCategoriesUseCase sortCategoriesUseCase,
                                       Session session) {
        return new CategoryPresenter(fetchCategoriesUseCase, addCategoryUseCase, deleteUseCase,
                updateCategoryUseCase, sortCategoriesUseCase, session);
    }
}
