/*
 * Stateful group view whose content is a RecyclerView and which treats an adapter with no items as
 * the empty state. init passes the adapter and retry listener, registers this view as the
 * empty-content check and attaches the adapter, so updateState can switch between list and empty
 * views.
 */
package sd.lemon.food.restaurant.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import sd.lemon.food.restaurant.R;

public class StatefulRecyclerView extends StatefulGroupView implements StatefulGroupView.EmptyContentCallback {

    /**
     * Own reference to the content view as a RecyclerView; it stays null until init runs.
     */
    private RecyclerView mContentView;

    public StatefulRecyclerView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView getRecyclerView() {
        return mContentView;
    }

    public void init(RecyclerView.Adapter adapter, TryAgainClickListener tryAgainClickListener) {
        // Passing this as the callback makes isEmptyContent below decide updateState's choice.
        super.init(tryAgainClickListener, this);
        mContentView = (RecyclerView) getContentView();
        mContentView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_stateful_recyclerview;
    }

    @Override
    public boolean isEmptyContent() {
        // Needs init to have set the adapter; an adapter holding 0 items makes updateState show
        // the empty view.
        return mContentView.getAdapter().getItemCount() == 0;
    }
}
