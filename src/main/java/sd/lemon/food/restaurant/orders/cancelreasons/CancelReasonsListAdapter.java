/*
 * Shows cancellation reasons as rows of text, backed by a list that the adapter keeps and only
 * appends to. onCreateViewHolder inflates item_cancel_reason, and onBindViewHolder sets each row's
 * text and a click handler that hands the row's CancelReason to the listener given at
 * construction.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.domain.order.model.CancelReason;

public class CancelReasonsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancelReasonViewGroup) ViewGroup cancelReasonViewGroup;
        @BindView(R.id.reasonTextView) TextView reasonTextView;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every holder has its view fields set before
            // onBindViewHolder touches them.
            ButterKnife.bind(this,view);
        }

        public void bind(final CancelReason reason, final OnReasonClickListener listener) {
            // The listener is replaced on every bind, so a recycled row reports the reason it
            // shows now, not the one it first displayed.
            cancelReasonViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onReasonSelected(reason);
                }
            });
        }
    }

    public interface OnReasonClickListener{
        void onReasonSelected(CancelReason reason);
    }

    /**
     * The list passed to the constructor is kept and changed in place by addReasons.
     */
    private List<CancelReason> reasons;
    private OnReasonClickListener listener;

    public CancelReasonsListAdapter(Context context, List<CancelReason> reasons, OnReasonClickListener listener) {
        this.reasons = reasons;
        this.listener = listener;
    }

    public void addReasons(List<CancelReason> reasons){
        this.reasons.addAll(reasons);
        // notifyDataSetChanged rebinds every row; for example, 3 reasons already shown plus 2
        // added gives 5 items, all redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because there is one view type and onCreateViewHolder only creates this
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        CancelReason reason = reasons.get(position);
        viewHolder.bind(reason, listener);
        viewHolder.reasonTextView.setText(reason.getReason());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.item_cancel_reason, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
