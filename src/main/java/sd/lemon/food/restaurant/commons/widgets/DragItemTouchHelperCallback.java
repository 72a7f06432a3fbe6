/*
 * ItemTouchHelper callback that lets RecyclerView rows be reordered by long-press drag and reports
 * each move to a listener. A Builder sets the drag and swipe direction flags, whether long-press
 * drag is on and the listener; selection dims a row and clearView restores it.
 */
package sd.lemon.food.restaurant.commons.widgets;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemTouchHelperCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Alpha that clearView restores once a drag or swipe ends.
     */
    public static final float ALPHA_FULL = 1.0f;
    private OnItemDragListener onItemDragListener;
    private boolean dragEnabled;

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle action dims the row and greys its background until clearView runs.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setAlpha(0.5F);
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A move between holders whose view types differ is refused, and the listener is not told.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The listener is called without a null check, so the Builder must set one; positions are
        // adapter positions before and after the move.
        onItemDragListener.onItemDragged(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        // Returning true tells ItemTouchHelper the row has moved to the target position, so the
        // listener has to reorder the adapter's data to match.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off unless the Builder's setDragEnabled(true) was called, since the boolean defaults to
        // false.
        return dragEnabled;
    }

    /**
     * Copies the Builder's direction flags into SimpleCallback first, then its drag switch and
     * listener.
     */
    private DragItemTouchHelperCallback(Builder builder) {
        this(builder.dragDirs, builder.swipeDirs);
        dragEnabled = builder.dragEnabled;
        onItemDragListener = builder.onItemDragListener;
    }

    private DragItemTouchHelperCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public interface OnItemDragListener {

        void onItemDragged(int fromPosition, int toPosition);
    }

    public static final class Builder {
        private int dragDirs;
        private int swipeDirs;
        private boolean dragEnabled;
        private OnItemDragListener onItemDragListener;

        /**
         * dragDirs and swipeDirs are ItemTouchHelper direction flags such as UP or DOWN.
         */
        public Builder(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public Builder onItemDragListener(OnItemDragListener onItemDragListener) {
            this.onItemDragListener = onItemDragListener;

            return this;
        }

        public Builder setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;

            return this;
        }

        public DragItemTouchHelperCallback build() {
            return new DragItemTouchHelperCallback(this);
        }
    }
}
