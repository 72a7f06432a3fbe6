/*
 * Callback for edit and delete actions on an item at a position.
 */
package sd.lemon.food.restaurant.commons;

public interface PopupCallback<T> {
    void onEditClicked(int Pos, T item);

    void onDeleteClicked(int Pos, T item);
}
