/*
 * Displays a list of categories in a RecyclerView and turns row interactions into callbacks. Each
 * row shows the Arabic and English names. Tapping a row goes to the item click listener, and the
 * more-option icon opens a popup whose edit and delete choices go to the popup callback. Every
 * mutator changes the backing list first and then sends the matching RecyclerView notification, so
 * the rows on screen follow the list. Both listeners are set after construction, through their
 * setters.
 */
package sd.lemon.food.restaurant.menu.category;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.AbstractAdapterItemHelper;
import sd.lemon.food.restaurant.commons.ItemClickListener;
import sd.lemon.food.restaurant.commons.Popup;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;

@SuppressWarnings("WeakerAccess")
public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> implements AbstractAdapterItemHelper<Category> {

    /**
     * Backing list for every row; positions handed to RecyclerView are indexes into it, so it must
     * only change through the methods that also notify.
     */
    private List<Category> categories = new ArrayList<>();
    private Context context;
    private ItemClickListener<Category> itemClickListener;
    private PopupCallback<Category> popupCallback;

    CategoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category category = getAt(holder.getAdapterPosition());
        bindCategory(holder, category);
    }

    private void bindCategory(CategoryViewHolder holder, final Category category) {
        // A null entry leaves the holder's previous text and listeners in place.
        if (category == null) {
            return;
        }

        // Arabic name first, then English, joined by one space: arName "A" and enName "Pizza" give
        // "A Pizza". MessageFormat renders a null name as the text null.
        holder.categoryName.setText(MessageFormat.format("{0} {1}", category.getArName(), category.getEnName()));

        // Listeners capture the category bound here but read the holder's adapter position at
        // click time, so the index reflects inserts and removals made since binding.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(view, category, holder.getAdapterPosition());
            }
        });

        // Each tap builds and shows a new popup from R.menu.popup_menu, with the tapped icon
        // passed as anchor view.
        holder.moreOption.setOnClickListener(view -> new Popup.Builder(context, R.menu.popup_menu)
                .position(holder.getAdapterPosition())
                .showIcons(true)
                .anchorView(view)
                .gravity(Gravity.BOTTOM)
                .listener(new Popup.PopUpListener() {
                    @Override
                    public void onItemClickListener(MenuItem item) {
                        // Only the edit and delete ids are handled; any other menu item does
                        // nothing. popupCallback is called without a null check, so
                        // setPopupCallback must be called before a choice is made.
                        switch (item.getItemId()) {
                            case R.id.action_edit:
                                popupCallback.onEditClicked(holder.getAdapterPosition(), category);
                                break;

                            case R.id.action_delete:
                                popupCallback.onDeleteClicked(holder.getAdapterPosition(), category);
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(PopupMenu popupMenu) {

                    }
                }).build().show());
    }

    @Override
    public void add(int position, Category item) {
        // List.add throws IndexOutOfBoundsException when position is below 0 or above the current
        // size.
        categories.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void add(Category item) {
        categories.add(item);
        // The appended item is now the last index: three rows become four and row 3 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public Category getAt(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to size minus one.
        return categories.get(position);
    }

    public List<Category> getCategories() {
        // Returns the live list, so changes made through it skip the notify calls.
        return categories;
    }

    void setItemClickListener(ItemClickListener<Category> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void setPopupCallback(PopupCallback<Category> popupCallback) {
        this.popupCallback = popupCallback;
    }

    @Override
    public void updateAt(int position, Category item) {
        categories.set(position, item);
        // The item is sent as a change payload, but only the two-argument onBindViewHolder is
        // overridden, so RecyclerView's default rebinds the whole row.
        notifyItemChanged(position, item);
    }

    @Override
    public void addItems(List<Category> items) {
        // Clearing first means that passing the list from getCategories empties it before addAll
        // copies from it, leaving no rows.
        categories.clear();
        categories.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void clearAll() {
        categories.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return categories == null || categories.size() == 0;
    }

    /**
     * Removes the category's row wherever it is now; a category no longer listed is skipped.
     */
    public void remove(Category category) {
        int position = categories.indexOf(category);
        if (position >= 0) removeAt(position);
    }

    @Override
    public void removeAt(int position) {
        // The int argument selects List.remove by index, not removal by object.
        categories.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void addItems(ArrayList<Category> items) {
        categories.clear();
        categories.addAll(items);
        notifyDataSetChanged();
    }
}
