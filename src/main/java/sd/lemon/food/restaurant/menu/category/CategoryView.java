package sd.lemon.food.restaurant.menu.category;

import java.util.List;

import sd.lemon.food.restaurant.commons.BaseView;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;

@SuppressWarnings("unused")
public interface CategoryView extends BaseView {
    void showCategories(List<Category> categories);
    void onCategoryAdded(Category category);
    /**
     * category is the one that was passed to deleteCategory. It is reported once the delete
     * completes.
     */
    void onCategoryDeleted(Category category);
    void onCategoryUpdated();
    void onSortSuccess();
    void onSortError();
}
