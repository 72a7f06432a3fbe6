/*
 * Backs the category items list by turning each Item into a row with an image, the Arabic name and
 * description, and the price. Row taps, delete, edit and visibility taps are forwarded to
 * listeners that the activity sets. The rows live in items, and each mutator changes that list and
 * then sends the matching RecyclerView notification, so the displayed rows stay in step with it.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.AbstractAdapterItemHelper;
import sd.lemon.food.restaurant.commons.ItemClickListener;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;

/**
 * Row adapter for the items of one category. The list is replaced wholesale by addItems and shrunk
 * one row at a time by remove.
 */
public class CategoryItemsAdapter extends RecyclerView.Adapter<CategoryItemsViewHolder> implements AbstractAdapterItemHelper<Item> {

    /**
     * addItems clears this list and refills it from the argument, so the caller's list is not
     * held.
     */
    private List<Item> items = new ArrayList<>();

    private Context context;

    private ItemClickListener<Item> itemClickListener;

    private Picasso picasso;

    private PopupCallback<Item> popupCallback;

    private VisibilityListener visibilityListener;

    public CategoryItemsAdapter(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }


    @Override
    public void add(Item entity) {
        this.items.add(entity);
        // Notifies the position of the new last row; for example, a size of 5 after the add gives
        // position 4.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(final CategoryItemsViewHolder holder, int position) {
        // Looks the item up by the holder's current adapter position.
        Item item = getAt(holder.getAdapterPosition());
        bindItem(item, holder);
    }

    private void bindItem(final Item item, final CategoryItemsViewHolder holder) {
        String imageUrl = item.getImageUrl();
        // an empty url is passed on as null so the placeholder is shown
        RequestCreator requestCreator = picasso.load(imageUrl == null || imageUrl.isEmpty() ? null : imageUrl);
        requestCreator.placeholder(R.drawable.food_placeholder);
        requestCreator.error(R.drawable.food_placeholder);
        requestCreator.into(holder.itemImage);


        holder.itemDescription.setText(item.getDescriptionsAr());
        holder.itemTitle.setText(item.getNameAr());
        holder.itemPrice.setText(item.getPrice().toPlainString());

        // Row taps are wired only if a listener was set before this row was bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so it accounts for rows
                    // removed or inserted since binding.
                    itemClickListener.onClick(holder.itemView, item, holder.getAdapterPosition());
                }
            });
        }

        // Unlike row taps, these handlers are set without a null check, so popupCallback and
        // visibilityListener must be set before the first bind. The activity sets both in
        // onCreate.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupCallback.onDeleteClicked(holder.getAdapterPosition(), item);
            }
        });

        holder.editButtont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupCallback.onEditClicked(holder.getAdapterPosition(), item);
            }
        });

        // Visible items (value 1) show at full opacity; any other value dims the image to 0.2.
        holder.itemImage.setAlpha(item.getVisible() == 1 ? 1F : 0.2F);
        holder.visiblitiyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visibilityListener.onToggle(item);
            }
        });
    }

    @Override
    public CategoryItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; parent supplies only the layout params, and the
        // view is not attached to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_items, parent, false);
        return new CategoryItemsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    @Override
    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public Item getAt(int position) {
        return items.get(position);
    }

    /**
     * Removes the item's row wherever it is now; an item no longer listed is skipped.
     */
    public void remove(Item item) {
        // indexOf matches by the Item's equals, so which row is removed depends on how Item
        // defines equality.
        int position = items.indexOf(item);
        if (position >= 0) removeAt(position);
    }

    @Override
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void updateAt(int position, Item entity) {
        items.set(position, entity);
        // Passes the new entity as the change payload.
        notifyItemChanged(position, entity);
    }

    @Override
    public void add(int position, Item entity) {
        items.add(position, entity);
        notifyItemInserted(position);
    }

    @Override
    public void addItems(ArrayList<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public void setItemClickListener(ItemClickListener<Item> listener) {
        itemClickListener = listener;
    }

    public void setPopupCallback(PopupCallback<Item> callback) {
        this.popupCallback = callback;
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Callback for the visibility button on each row; the activity sets it in onCreate.
     */
    interface VisibilityListener {
        void onToggle(Item item);
    }

}
