/*
 * Connects a CategoryView to five category use cases for fetching, adding, deleting, updating and
 * reordering a restaurant's categories. Each operation shows the loading indicator and builds a
 * request scoped to the restaurant id from the session. It then runs the use case on the io
 * scheduler and hides the indicator on the main thread. A success is reported to the view, and a
 * failure is passed to the error handler. attachView must come before any operation, because each
 * one uses the view at once. Running calls are kept in one composite, so dispose can cancel them
 * together.
 */
package sd.lemon.food.restaurant.menu.category;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.CompletableSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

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
    /**
     * Every running call is added here, either from the returned Subscription or, for delete, from
     * onSubscribe.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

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
        view.toggleLoadingIndicator(true);

        // The session must already hold a restaurant; its id scopes the request.
        FetchCategoriesUseCase.Request request = new FetchCategoriesUseCase.Request(sessionManager.getRestaurant().getRestaurantId());

        // observeOn moves the callbacks to the main thread, where the view is touched, while the
        // work itself runs on io.
        Subscription subscription = fetchCategoriesUseCase.execute(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SingleSubscriber<List<Category>>() {
                @Override
                public void onError(Throwable e) {
                    view.toggleLoadingIndicator(false);
                    errorHandler.handle(view, e);
                }

                @Override
                public void onSuccess(List<Category> categories) {
                    view.toggleLoadingIndicator(false);

                    // Null and an empty list both become a new empty list, so showCategories never
                    // receives null.
                    if (categories == null || categories.size() == 0) {
                        view.showCategories(new ArrayList<>());

                    } else {
                        view.showCategories(categories);
                    }
                }
            });

        subscriptions.add(subscription);
    }

    void addCategory(String arName, String enName) {
        view.toggleLoadingIndicator(true);

        // The request takes enName before arName, the reverse of this method's parameter order.
        AddCategoryUserCase.Request request = new AddCategoryUserCase.Request(sessionManager.getRestaurant().getRestaurantId(), enName, arName);

        Subscription subscription = addCategoryUseCase.execute(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SingleSubscriber<Category>() {
                @Override
                public void onError(Throwable e) {
                    view.toggleLoadingIndicator(false);
                    errorHandler.handle(view, e);
                }

                @Override
                public void onSuccess(Category category) {
                    view.toggleLoadingIndicator(false);
                    view.onCategoryAdded(category);
                }
            });

        subscriptions.add(subscription);
    }

    public void attachView(CategoryView view) {
        this.view = view;
    }

    void deleteCategory(final Category category) {
        view.toggleLoadingIndicator(true);

        // category is carried through so the view can drop its row only after the delete
        // completes.
        DeleteCategoryUseCase.Request request = new DeleteCategoryUseCase.Request(sessionManager.getRestaurant().getRestaurantId(), category.getCategoryId());

        // In RxJava 1, subscribing with a CompletableSubscriber returns nothing, so the
        // subscription is captured in onSubscribe instead.
        deleteCategoryUseCase.execute(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new CompletableSubscriber() {
                @Override
                public void onSubscribe(Subscription s) {
                    subscriptions.add(s);
                }

                @Override
                public void onCompleted() {
                    view.toggleLoadingIndicator(false);
                    view.onCategoryDeleted(category);
                }

                @Override
                public void onError(Throwable e) {
                    view.toggleLoadingIndicator(false);
                    errorHandler.handle(view, e);
                }
            });
    }

    void retryFetch() {
        fetchCategories();
    }

    public void sortCategories(List<Category> categories) {
        // The restaurant id is read before the indicator is shown, so a failing session lookup
        // leaves the view untouched.
        String restaurantId = sessionManager.getRestaurant().getRestaurantId();
        view.toggleLoadingIndicator(true);

        SortCategoriesUseCase.Request request = SortCategoriesUseCase.Request.create(restaurantId, categories);

        Subscription subscription = sortCategoriesUseCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action0() {
                @Override
                public void call() {
                    view.toggleLoadingIndicator(false);
                    view.onSortSuccess();
                }
            }, (Throwable throwable) -> {
                view.toggleLoadingIndicator(false);
                errorHandler.handle(view, throwable);
                view.onSortError();
            });

        subscriptions.add(subscription);
    }

    public void loadCategories() {
        fetchCategories();
    }

    public void dispose() {
        // clear unsubscribes every held call but leaves the composite usable for later calls,
        // unlike unsubscribe.
        subscriptions.clear();
    }

    public void detachView() {
        // The callbacks dereference view, so dispose should run first; otherwise a result arriving
        // after this would hit null.
        this.view = null;
    }

    void updateCategory(int position, String arName, String enName, int categoryId) {
        view.toggleLoadingIndicator(true);

        // Request argument order is categoryId, restaurant id, enName, then arName.
        UpdateCategoryUseCase.Request request = new UpdateCategoryUseCase.Request(categoryId, sessionManager.getRestaurant().getRestaurantId(), enName, arName);

        Subscription subscription = updateCategoryUseCase.execute(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Action0() {
                @Override
                public void call() {
                    view.toggleLoadingIndicator(false);
                    // onCategoryUpdated carries no category, so the view receives no updated data
                    // from this call.
                    view.onCategoryUpdated();
                }
            }, (Throwable throwable) -> {
                view.toggleLoadingIndicator(false);
                errorHandler.handle(view, throwable);
            });

        subscriptions.add(subscription);
    }
}
