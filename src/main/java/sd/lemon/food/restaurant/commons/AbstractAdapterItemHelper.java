package sd.lemon.food.restaurant.commons;

import java.util.ArrayList;
import java.util.List;

/**
 * The list operations the app's RecyclerView adapters offer over their rows.
 */
public interface AbstractAdapterItemHelper<T> {
    void add(T item);

    void add(int position, T item);

    T getAt(int position);

    void updateAt(int position, T item);

    void addItems(List<T> items);

    void addItems(ArrayList<T> items);

    void clearAll();

    boolean isEmpty();

    void removeAt(int position);
}
