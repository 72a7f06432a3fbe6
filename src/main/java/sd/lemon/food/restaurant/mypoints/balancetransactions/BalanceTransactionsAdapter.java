/*
 * Shows balance transactions in a RecyclerView, where a null entry in the list is a loading row
 * shown as a spinner. getItemViewType marks real entries 1 and nulls 0, onCreateViewHolder
 * inflates the matching row layout, and onBindViewHolder fills only transaction rows. The update
 * methods edit the list handed to the constructor and send the matching change notifications. A
 * caller can append a null loading row with addTransaction and later swap it for the next page
 * with replaceProgressWith.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.math.BigDecimal;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.TimeUtil;
import sd.lemon.food.restaurant.domain.balance.BalanceTransaction;

public class BalanceTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list passed to the constructor, edited in place by every update method; null entries are
     * loading rows.
     */
    private List<BalanceTransaction> transactions;

    private Context context;

    public BalanceTransactionsAdapter(Context context, List<BalanceTransaction> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 is a transaction entry, as reported by getItemViewType; any other type gets the
        // progress layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_transaction, parent, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new ProgressViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only transaction holders are filled.
        if (holder instanceof ViewHolder) {
            BalanceTransaction transaction = this.transactions.get(position);
            ViewHolder userHolder = (ViewHolder) holder;
            BigDecimal amount = transaction.getAmount();
            userHolder.amountTextView.setText(String.valueOf(amount.doubleValue()));
            // Only amounts above zero are green; zero and below are red. So -5.00 shows "-5.0" in
            // red, and 0 also shows red.
            if (amount.doubleValue() > 0) {
                userHolder.amountTextView.setTextColor(ContextCompat.getColor(this.context, R.color.green));
            } else {
                userHolder.amountTextView.setTextColor(ContextCompat.getColor(this.context, R.color.red));
            }
            userHolder.idTextView.setText(String.valueOf(transaction.getId()));
            String narration = transaction.getNarration();
            userHolder.narrationTextView.setText(narration);
            String createdAt = TimeUtil.getDate(transaction.getCreatedAt());
            userHolder.createdAtTextView.setText(createdAt);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        if (transactions.get(position) != null)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void setTransactions(List<BalanceTransaction> freshList) {
        int oldListSize = transactions.size();
        // The held list is cleared and refilled rather than replaced, so the list object from the
        // constructor stays in use. The removal of all old rows is announced before the new rows
        // are inserted from index 0.
        this.transactions.clear();
        notifyItemRangeRemoved(0, oldListSize);
        for (int i = 0; i < freshList.size(); i++) {
            this.transactions.add(freshList.get(i));
        }
        notifyItemRangeInserted(0, freshList.size());
    }

    public void addTransaction(BalanceTransaction transaction) {
        this.transactions.add(transaction);
        notifyItemInserted(this.transactions.size() - 1);
    }

    public void removeProgress() {
        // Removes the last entry, whatever it is, on the expectation that it is the loading row;
        // on an empty list nothing happens.
        int position = this.transactions.size();
        if (position > 0) {
            this.transactions.remove(position - 1);
            notifyItemRemoved(position - 1);
        }
    }

    public void replaceProgressWith(List<BalanceTransaction> newPartOfData) {
        // Needs a non-empty list that ends in the loading row; on an empty list, remove(-1)
        // throws. With [a, b, null] and a page [c, d], index 2 is removed, then c and d are
        // inserted at 2, giving [a, b, c, d].
        int progressPosition = this.transactions.size() - 1;
        this.transactions.remove(progressPosition);
        notifyItemRemoved(progressPosition);
        progressPosition = transactions.size();
        this.transactions.addAll(progressPosition, newPartOfData);
        notifyItemRangeInserted(progressPosition, newPartOfData.size());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.idTextView)
        TextView idTextView;

        @BindView(R.id.amountTextView)
        TextView amountTextView;

        @BindView(R.id.narrationTextView)
        TextView narrationTextView;

        @BindView(R.id.createdAtTextView)
        TextView createdAtTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressView)
        CircularProgressView progressView;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
