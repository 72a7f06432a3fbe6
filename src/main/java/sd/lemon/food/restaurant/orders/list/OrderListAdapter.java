/*
 * Shows a paged list of orders as cards, with a spinner row while the next page loads. The orders
 * list is shared state: getItemViewType turns a null entry into the LOADING type, and
 * onCreateViewHolder inflates a spinner holder for that type and an order card for the rest. Each
 * mutator changes the list and then sends the matching change notification. appendOrders expects
 * the loading row to be last, as it is after addOrder(null). Card taps and ready-button taps go to
 * the OrderActionListener given to the constructor.
 */
package sd.lemon.food.restaurant.orders.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem;
import sd.lemon.food.restaurant.utils.TimeUtil;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Order> orders;
    private OrderActionListener listener;

    /**
     * The list is kept by reference and no copy is made, so the caller's list and the adapter
     * change together.
     */
    public OrderListAdapter(Context context, ArrayList<Order> orders, OrderActionListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    /**
     * Appends at the end and notifies that single index; passing null adds the loading row.
     */
    public void addOrder(Order order) {
        orders.add(order);
        notifyItemInserted(orders.size() - 1);
    }

    /**
     * Precondition: the list is not empty, because its last entry is removed unconditionally.
     * Example: 10 orders plus the spinner gives size 11, so index 10 is removed and the new page
     * is inserted starting at position 10.
     */
    public void appendOrders(List<Order> orders) {
        // the last entry is the loading placeholder
        int size = this.orders.size();
        this.orders.remove(size - 1);
        notifyItemRemoved(size - 1);

        int positionStart = this.orders.size();
        this.orders.addAll(positionStart, orders);
        notifyItemRangeInserted(positionStart, orders.size());

    }

    /**
     * Removes whatever entry is last, whether an order or the spinner; it does nothing on an empty
     * list.
     */
    public void removeLastOrder() {
        int size = orders.size();

        if (size > 0) {
            orders.remove(size - 1);
            notifyItemRemoved(size - 1);
        }
    }


    /**
     * Replaces the contents in two notified steps, a range removal of the old size and then a
     * range insertion of the new size. Entries are copied one by one into the adapter's own list
     * rather than the argument being kept.
     */
    public void setOrders(List<Order> orders) {
        int size = this.orders.size();
        this.orders.clear();
        notifyItemRangeRemoved(0, size);

        for (int i = 0; i < orders.size(); i++) {
            this.orders.add(orders.get(i));
        }

        notifyItemRangeInserted(0, orders.size());

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // null entries stand for the loading footer
        return orders.get(position) != null ? ITEM : LOADING;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Holders that are not order cards are spinner rows, whose progress view is set to spin
        // indefinitely.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            Order order = orders.get(position);
            viewHolder.bindListeners(order, listener);

            // Prices count as known only when every item has an id, so one item without an id
            // makes the card show "-". An order with no items keeps the flag true.
            boolean pricesAvailable = true;
            for (OrderItem item : order.getOrderItems()) {
                if (item.getItemId() == null) {
                    pricesAvailable = false;
                    break;
                }
            }

            // Every view is reset before filling because holders are recycled; without this a card
            // could keep the note, ready button or status colours of the order it showed before.
            viewHolder.priceTextView.setText("");
            viewHolder.orderIdTextView.setText("");
            viewHolder.userFullNameTextView.setText("");
            viewHolder.userMobileTextView.setText("");
            viewHolder.statusTextView.setText("");
            viewHolder.dateTextView.setText("");
            viewHolder.noteTextView.setText("");
            viewHolder.deliveryDateTextView.setText("");
            viewHolder.estimatedReadyAtViewGroup.setVisibility(View.GONE);
            viewHolder.noteViewGroup.setVisibility(View.GONE);
            viewHolder.statusTextView.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
            viewHolder.orderReadyButton.setVisibility(View.GONE);
            viewHolder.priceBeforeDiscountTextView.setVisibility(View.GONE);
            viewHolder.priceBeforeDiscountTextView.setText("");

            // Same price rule as item rows. For example, list price 120 and amount due 100 shows
            // 120 struck through and formats 100. A null amount due formats the list price with no
            // strike.
            BigDecimal priceBeforeDiscount = order.getOrderPrice();
            BigDecimal finalPrice = order.getRestaurantOrderAmountDue();
            if (finalPrice != null) {
                if (finalPrice.compareTo(priceBeforeDiscount) != 0) {
                    viewHolder.priceBeforeDiscountTextView.setPaintFlags(viewHolder.priceBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.priceBeforeDiscountTextView.setVisibility(View.VISIBLE);
                    viewHolder.priceBeforeDiscountTextView.setText(String.valueOf(priceBeforeDiscount));
                }
                priceBeforeDiscount = finalPrice;
            }

            String priceFormatted = String.format(Locale.US, context.getString(R.string.price_sdg), priceBeforeDiscount);

            // A null note hides the note area, but an empty non-null note still shows it, empty.
            if (order.getNote() != null) {
                viewHolder.noteViewGroup.setVisibility(View.VISIBLE);
                viewHolder.noteTextView.setText(order.getNote());
            }

            viewHolder.priceTextView.setText(pricesAvailable ? priceFormatted : "-");
            viewHolder.orderIdTextView.setText("# " + order.getOrderId());
            viewHolder.userFullNameTextView.setText(order.getUser().getFullName());
            viewHolder.userMobileTextView.setText(order.getUser().getMobile());
            // The status text is the enum constant name with underscores turned into spaces, for
            // example READY_BY_STORE becomes READY BY STORE.
            viewHolder.statusTextView.setText(order.getStatus().toString().replace("_", " "));

            // Shown only for a non-empty timestamp, which is read as GMT and then formatted for
            // display.
            if (order.getEstimatedReadyAt() != null && !TextUtils.isEmpty(order.getEstimatedReadyAt())) {
                viewHolder.estimatedReadyAtViewGroup.setVisibility(View.VISIBLE);
                viewHolder.deliveryDateTextView.setText(TimeUtil.formatForHuman(TimeUtil.getGMTTime(order.getEstimatedReadyAt())));
            }

            // Statuses not listed keep the transparent style set in the reset; only
            // ACCEPTED_BY_STORE shows the ready button.
            switch (order.getStatus()) {
                case ACCEPTED_BY_STORE:
                    viewHolder.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue));
                    viewHolder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.orderReadyButton.setVisibility(View.VISIBLE);
                    break;
                case READY_BY_STORE:
                    viewHolder.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    viewHolder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case REJECTED_BY_STORE:
                case TIMED_OUT_BY_STORE:
                case CANCELED_BY_STORE:
                    viewHolder.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                    viewHolder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case PENDING:
                    viewHolder.statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                    viewHolder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
            }

            // A completed order falls back to the plain status style and overrides any colour set
            // above, but the ready button keeps the visibility the switch gave it.
            if(order.getCompletedByRestaurant()) {
                viewHolder.statusTextView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
            }

            // Fully qualified because the imported TimeUtil is a different class, from the utils
            // package.
            String updatedAt = sd.lemon.food.restaurant.commons.TimeUtil.getUpdatedAtPrettyTime(order.getUpdatedAt());
            viewHolder.dateTextView.setText(updatedAt);
        } else {
            ((ProgressViewHolder) holder).progressView.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than ITEM gets the spinner layout.
        if (viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Tap callbacks: a card tap passes the tapped view and its order, and the ready button passes
     * only the order.
     */
    public interface OrderActionListener {
        void onOrderClick(View v, Order order);

        void onOrderReadyClick(Order order);
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressView)
        CircularProgressView progressView;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderIdTextView)
        TextView orderIdTextView;
        @BindView(R.id.userMobileTextView)
        TextView userMobileTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.statusTextView)
        TextView statusTextView;
        @BindView(R.id.userFullNameTextView)
        TextView userFullNameTextView;
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.estimatedReadyAtViewGroup)
        ViewGroup estimatedReadyAtViewGroup;
        @BindView(R.id.deliveryDateTextView)
        TextView deliveryDateTextView;
        @BindView(R.id.orderReadyButton)
        Button orderReadyButton;
        @BindView(R.id.priceBeforeDiscountTextView)
        TextView priceBeforeDiscountTextView;
        @BindView(R.id.noteTextView)
        TextView noteTextView;
        @BindView(R.id.noteViewGroup)
        ViewGroup noteViewGroup;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind so the click handlers capture the order now shown; a recycled card
         * reports its current order, not an earlier one.
         */
        public void bindListeners(Order order, OrderActionListener listener) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderClick(v, order);
                }
            });

            orderReadyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderReadyClick(order);
                }
            });
        }

    }


    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private static final int ITEM = 1;
    private static final int LOADING = 0;

}
