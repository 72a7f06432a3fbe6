// Stand-in for androidx.recyclerview's RecyclerView: one view holder per adapter item (no recycling), laid out and scrolled by its LayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private Adapter adapter;
    private LayoutManager layout;
    final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    ItemTouchHelper touchHelper;
    int contentHeight;
    private final int touchSlop;
    private float downY, lastY;
    private boolean scrolling;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.observers.add(this);
        dataSetChanged();
    }

    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {}

    public void setItemAnimator(ItemAnimator animator) {}

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    /** Scrolls the rows within the content height and tells the scroll listeners. */
    @Override
    public void scrollBy(int x, int y) {
        int target = Math.max(0, Math.min(contentHeight - getHeight(), getScrollY() + y));
        int dy = target - getScrollY();
        if (dy == 0) return;
        super.scrollTo(0, target);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, 0, dy);
    }

    @Override protected int computeVerticalScrollRange() { return contentHeight; }

    // ---- adapter changes, applied to the holders at once ----

    @SuppressWarnings("unchecked")
    private ViewHolder create(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.viewType = type;
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    void dataSetChanged() {
        removeAllViews();
        for (ViewHolder h : holders) h.position = NO_POSITION;
        holders.clear();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            holders.add(create(i));
            addView(holders.get(i).itemView);
        }
    }

    void itemsInserted(int start, int count) {
        for (int i = start; i < start + count; i++) {
            ViewHolder h = create(i);
            holders.add(i, h);
            renumber();
            addView(h.itemView, i);
        }
    }

    void itemsRemoved(int start, int count) {
        for (int i = 0; i < count; i++) {
            ViewHolder h = holders.remove(start);
            h.position = NO_POSITION;
            removeView(h.itemView);
        }
        renumber();
    }

    @SuppressWarnings("unchecked")
    void itemsChanged(int start, int count) {
        for (int i = start; i < Math.min(start + count, holders.size()); i++) {
            ViewHolder h = holders.get(i);
            if (adapter.getItemViewType(i) == h.viewType) {
                adapter.onBindViewHolder(h, i);
            } else {
                h.position = NO_POSITION;
                removeView(h.itemView);
                holders.set(i, create(i));
                addView(holders.get(i).itemView, i);
            }
        }
    }

    void itemMoved(int from, int to) {
        ViewHolder h = holders.remove(from);
        holders.add(to, h);
        renumber();
        removeView(h.itemView);
        addView(h.itemView, to);
    }

    ViewHolder holderUnder(float y) {
        for (ViewHolder h : holders) {
            if (y + getScrollY() >= h.itemView.getTop() && y + getScrollY() < h.itemView.getBottom()) return h;
        }
        return null;
    }

    // ---- measuring, laying out and drawing ----

    Rect offsets(View child) {
        Rect total = new Rect(), one = new Rect();
        for (ItemDecoration d : decorations) {
            one.setEmpty();
            d.getItemOffsets(one, child, this);
            total.top += one.top;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int[] content = layout.measure(widthSpec);
        contentHeight = content[1];
        setMeasuredDimension(resolveSize(Math.max(content[0], getSuggestedMinimumWidth()), widthSpec), resolveSize(content[1], heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout != null) layout.layout();
        if (getScrollY() > Math.max(0, contentHeight - getHeight())) super.scrollTo(0, Math.max(0, contentHeight - getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ItemDecoration d : decorations) d.onDraw(canvas, this);
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }
    @Override protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); }
    @Override protected LayoutParams generateLayoutParams(LayoutParams p) { return new MarginLayoutParams(p); }
    @Override protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }

    // ---- touch: a vertical drag scrolls; an attached ItemTouchHelper may take the gesture ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return touchHelper != null && touchHelper.onTouch(e) || super.dispatchTouchEvent(e);
    }

    void cancelChildTouches() {
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = e.getY();
            scrolling = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - downY) > touchSlop) {
            scrolling = true;
        }
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, Math.round(lastY - e.getY()));
            lastY = e.getY();
        }
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
        public long getItemId(int position) { return NO_ID; }

        public final void notifyDataSetChanged() { for (RecyclerView rv : observers) rv.dataSetChanged(); }
        public final void notifyItemChanged(int position) { notifyItemRangeChanged(position, 1); }
        public final void notifyItemChanged(int position, Object payload) { notifyItemRangeChanged(position, 1); }
        public final void notifyItemRangeChanged(int start, int count) { for (RecyclerView rv : observers) rv.itemsChanged(start, count); }
        public final void notifyItemInserted(int position) { notifyItemRangeInserted(position, 1); }
        public final void notifyItemRangeInserted(int start, int count) { for (RecyclerView rv : observers) rv.itemsInserted(start, count); }
        public final void notifyItemRemoved(int position) { notifyItemRangeRemoved(position, 1); }
        public final void notifyItemRangeRemoved(int start, int count) { for (RecyclerView rv : observers) rv.itemsRemoved(start, count); }
        public final void notifyItemMoved(int from, int to) { for (RecyclerView rv : observers) rv.itemMoved(from, to); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION, viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() { return position; }
        public final int getItemViewType() { return viewType; }
    }

    /** Measures and places the rows; see LinearLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** Measures the rows; returns the width and height they need. */
        abstract int[] measure(int widthSpec);
        abstract void layout();

        /** The rows on screen: AndroidX keeps only those attached. */
        public int getChildCount() {
            int n = 0;
            for (ViewHolder h : recyclerView.holders) if (onScreen(h.itemView)) n++;
            return n;
        }

        public int getItemCount() { return recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount(); }

        boolean onScreen(View v) {
            int top = recyclerView.getScrollY();
            return v.getBottom() > top && v.getTop() < top + recyclerView.getHeight();
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {}
        public void onDraw(Canvas c, RecyclerView parent) {}
    }

    public abstract static class ItemAnimator {}

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }
}
