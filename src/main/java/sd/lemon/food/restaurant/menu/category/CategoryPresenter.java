package sd.lemon.food.restaurant.menu.category;

import i.i_2;
import i.k;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.ErrorHandler;
import sd.lemon.food.restaurant.domain.menu.category.AddCategoryUserCase;
import sd.lemon.food.restaurant.domain.menu.category.DeleteCategoryUseCase;
import sd.lemon.food.restaurant.domain.menu.category.FetchCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.SortCategoriesUseCase;
import sd.lemon.food.restaurant.domain.menu.category.UpdateCategoryUseCase;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;

@SuppressWarnings("WeakerAccess")
public class CategoryPresenter {

    private CategoryView view;
    private ErrorHandler errorHandler = new ErrorHandler();
    private i.s.b subscriptions = new i.s.b();

    private FetchCategoriesUseCase fetchCategoriesUseCase;
    private AddCategoryUserCase addCategoryUseCase;
    private DeleteCategoryUseCase deleteCategoryUseCase;
    private UpdateCategoryUseCase updateCategoryUseCase;
    private SortCategoriesUseCase sortCategoriesUseCase;
    private Session sessionManager;

    public CategoryPresenter(FetchCategoriesUseCase fetchCategoriesUseCase,
                             AddCategoryUserCase addCategoryUseCase,
                             DeleteCategoryUseCase deleteCategoryUseCase,
                             UpdateCategoryUseCase updateCategoryUseCase,
                             SortCategoriesUseCase sortCategoriesUseCase,
                             Session sessionManager) {
        this.fetchCategoriesUseCase = fetchCategoriesUseCase;
        this.addCategoryUseCase = addCategoryUseCase;
        this.deleteCategoryUseCase = deleteCategoryUseCase;
        this.updateCategoryUseCase = updateCategoryUseCase;
        this.sortCategoriesUseCase = sortCategoriesUseCase;
        this.sessionManager = sessionManager;
    }

    private void fetchCategories() {
        // Every request shows the loading indicator first, and both its success and error paths
        // hide it again.
        view.toggleLoadingIndicator(true);

        // Needs a restaurant in the session, because every request is scoped by its id.
        FetchCategoriesUseCase.Request request = new FetchCategoriesUseCase.Request(sessionManager.getRestaurant().getRestaurantId());

        k subscription = fetchCategoriesUseCase.execute(request)
            .h(i.l.b.a.a())
            .m(Schedulers.io())
            .j(new i_2<List<Category>>() {
                @Override
                public void b(Throwable e) {
                    view.toggleLoadingIndicator(false);
                    errorHandler.handle(view, e);
                }

                @Override
                public void c(List<Category> categories) {
                    String s = "onSuccess: " + categories;
                    view.toggleLoadingIndicator(false);

                    // Null and empty results both become an empty list, so showCategories never
                    // receives null.
                    if (categories == null || categories.size() == 0) {
                        view.showCategories(new ArrayList<>());

                    } else {
                        view.showCategories(categories);
                    }
                }
            });

        subscriptions.a(subscription);
    }

    void addCategory(String arName, String enName) {
        view.toggleLoadingIndicator(true);

        // The request takes enName before arName, the reverse of this method's parameter order.
        AddCategoryUserCase.Request request = new AddCategoryUserCase.Request(sessionManager.getRestaurant().getRestaurantId(), enName, arName);

        k subscription = addCategoryUseCase.execute(request)
            .h(i.l.b.a.a())
            .m(Schedulers.io())
            .j(new i_2<Category>() {
                @Override
                public void b(Throwable e) {
                    view.toggleLoadingIndicator(false);
                    errorHandler.handle(view, e);
                }

                @Override
                public void c(Category category) {
                    view.toggleLoadingIndicator(false);
                    view.onCategoryAdded(category);
                }
            });

        subscriptions.a(subscription);
    }

    public void attachView(CategoryView view) {
        this.view = view;
    }

    void deleteCategory(final int position, Category category) {
        view.toggleLoadingIndicator(true);

        // position is carried through so the view can drop that row only after the delete
        // completes.
        DeleteCategoryUseCase.Request request = new DeleteCategoryUseCase.Request(sessionManager.getRestaurant().getRestaurantId(), category.getCategoryId());

        deleteCategoryUseCase.execute(request)
            .f(i.l.b.a.a())
            .k(Schedulers.io())
            .j(new i.c_2() {
                @Override
                public void a(k s) {
                    subscriptions.a(s);
                }

                @Override
                public void onCompleted() {
                    view.toggleLoadingIndicator(false);
                    view.onCategoryDeleted(position);
                }

                @Override
                public void onError(Throwable e) {
                    view.toggleLoadingIndicator(false);
                    errorHandler.handle(view, e);
                }
            });
    }

    /**
     * Runs the same fetch as loadCategories.
     */
    void retryFetch() {
        fetchCategories();
    }

    public void sortCategories(List<Category> categories) {
        String restaurantId = sessionManager.getRestaurant().getRestaurantId();
        view.toggleLoadingIndicator(true);

        SortCategoriesUseCase.Request request = SortCategoriesUseCase.Request.create(restaurantId, categories);

        sortCategoriesUseCase.execute(request)
            .k(Schedulers.io())
            .f(i.l.b.a.a())
            .i(new i.m.a() {
                @Override
                public void call() {
                    view.toggleLoadingIndicator(false);
                    view.onSortSuccess();
                }
            }, (Throwable throwable) -> {
                view.toggleLoadingIndicator(false);
                errorHandler.handle(view, throwable);
                // A sort failure also reaches onSortError after the generic error handling.
                view.onSortError();
            });
    }

    public void loadCategories() {
        fetchCategories();
    }

    /**
     * Call this before detachView. Every callback here dereferences view.
     */
    public void dispose() {
        subscriptions.b();
    }

    public void detachView() {
        this.view = null;
    }

    void updateCategory(int position, String arName, String enName, int categoryId) {
        view.toggleLoadingIndicator(true);

        // Argument order is categoryId, restaurant id, enName, then arName. This differs from both
        // this method's parameters and the add request.
        UpdateCategoryUseCase.Request request = new UpdateCategoryUseCase.Request(categoryId, sessionManager.getRestaurant().getRestaurantId(), enName, arName);

        k subscription = updateCategoryUseCase.execute(request)
            .f(i.l.b.a.a())
            .k(Schedulers.io())
            .i(new i.m.a() {
                @Override
                public void call() {
                    view.toggleLoadingIndicator(false);
                    view.onCategoryUpdated();
                }
            }, (Throwable throwable) -> {
                view.toggleLoadingIndicator(false);
                errorHandler.handle(view, throwable);
            });

        subscriptions.a(subscription);
    }
}
