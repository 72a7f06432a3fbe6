/*
 * Shows each item of one order as a row with its name, quantity, price and a nested list of chosen
 * option values. onCreateViewHolder inflates the row, onBindViewHolder reads the OrderItem at the
 * position and fills the holder, and getItemCount reports the size of the list given to the
 * constructor. The context is kept to build each nested list and to load the price format string.
 */
package sd.lemon.food.restaurant.orders.list;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem;
import sd.lemon.food.restaurant.orders.details.OptionValuesAdapter;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ViewHolder> {
    private List<OrderItem> items;
    private Context context;

    /**
     * Both arguments are kept by reference and the items list is not copied, so later changes to
     * it show only after the caller notifies the adapter.
     */
    public OrderItemsAdapter(Context context, List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public OrderItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_item, viewGroup, false);
        return new OrderItemsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemsAdapter.ViewHolder viewHolder, int i) {
        OrderItem item = items.get(i);

        viewHolder.itemNameTextView.setText(item.getItem().getName());
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the option values of the item it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.optionValuesRecyclerView.setLayoutManager(layoutManager);
        viewHolder.optionValuesRecyclerView.setAdapter(new OptionValuesAdapter(item.getOptionValues(),context));
        // If an amount due exists and differs, the list price is shown struck through and the
        // amount due becomes the shown price. For example, 100 listed and 90 due shows "100"
        // crossed out beside 90. compareTo ignores scale, so 90.0 and 90.00 count as equal.
        BigDecimal priceBeforeDiscount = item.getItemValuesPrice();
        BigDecimal finalPrice = item.getRestaurantItemValuesAmountDue();
        // Hidden first because a recycled row may still show the struck price of an earlier item;
        // only the unequal-price branch makes it visible again.
        viewHolder.priceBeforeDiscountTextView.setVisibility(View.GONE);
        if (finalPrice != null) {
            if (finalPrice.compareTo(priceBeforeDiscount) != 0) {
                viewHolder.priceBeforeDiscountTextView.setPaintFlags(viewHolder.priceBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.priceBeforeDiscountTextView.setVisibility(View.VISIBLE);
                viewHolder.priceBeforeDiscountTextView.setText(String.valueOf(priceBeforeDiscount));
            }
            priceBeforeDiscount = finalPrice;
        }
        // Locale.US keeps the number in ASCII digits whatever the device locale; the value passed
        // is the amount due when present, else the list price.
        String priceFormatted = String.format(Locale.US, context.getString(R.string.price_sdg), priceBeforeDiscount);

        // An item without an id shows "-" instead of any price, while the quantity below is shown
        // either way.
        viewHolder.priceTextView.setText(item.getItemId() == null ? "-" : priceFormatted);
        viewHolder.qtyTextView.setText(String.valueOf(item.getQty()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemNameTextView)
        TextView itemNameTextView;
        @BindView(R.id.qtyTextView)
        TextView qtyTextView;
        @BindView(R.id.recyclerView)
        RecyclerView optionValuesRecyclerView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.priceBeforeDiscountTextView)
        TextView priceBeforeDiscountTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
