// Stand-in for androidx.recyclerview's ItemTouchHelper: long-press a row, then drag it over others to move it (through the Callback's onMove).
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int ACTION_STATE_IDLE = 0, ACTION_STATE_SWIPE = 1, ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder pressed, selected;
    private float downY;
    private final Runnable longPress = this::startDrag;

    public ItemTouchHelper(Callback callback) { this.callback = callback; }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(longPress);
            recyclerView.touchHelper = null;
        }
        recyclerView = rv;
        if (rv != null) rv.touchHelper = this;
    }

    private void startDrag() {
        int dragDirs = (callback.getMovementFlags(recyclerView, pressed) >> (ACTION_STATE_DRAG * 8)) & 0xff;
        if (!callback.isLongPressDragEnabled() || dragDirs == 0) return;
        selected = pressed;
        callback.onSelectedChanged(selected, ACTION_STATE_DRAG);
        recyclerView.cancelChildTouches();
    }

    /** Sees each touch event of the RecyclerView first; true while a row is being dragged. */
    boolean onTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pressed = recyclerView.holderUnder(downY);
                if (pressed != null) recyclerView.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    if (Math.abs(e.getY() - downY) > ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop()) recyclerView.removeCallbacks(longPress);
                    return false;
                }
                RecyclerView.ViewHolder target = recyclerView.holderUnder(e.getY());
                if (target != null && target != selected) callback.onMove(recyclerView, selected, target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recyclerView.removeCallbacks(longPress);
                if (selected == null) return false;
                callback.clearView(recyclerView, selected);
                callback.onSelectedChanged(null, ACTION_STATE_IDLE);
                selected = null;
                return true;
        }
        return selected != null;
    }

    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return (swipeFlags | dragFlags) | swipeFlags << (ACTION_STATE_SWIPE * 8) | dragFlags << (ACTION_STATE_DRAG * 8);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
        public boolean isLongPressDragEnabled() { return true; }
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {}
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {}
    }

    public abstract static class SimpleCallback extends Callback {
        private final int dragDirs, swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(dragDirs, swipeDirs);
        }
    }
}
