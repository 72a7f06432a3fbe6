// Stand-in for androidx.recyclerview's LinearLayoutManager: stacks a RecyclerView's rows vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {}

    public int findFirstVisibleItemPosition() {
        for (RecyclerView.ViewHolder h : recyclerView.holders) if (onScreen(h.itemView)) return h.getAdapterPosition();
        return RecyclerView.NO_POSITION;
    }

    @Override
    int[] measure(int widthSpec) {
        RecyclerView rv = recyclerView;
        int width = 0, height = rv.getPaddingTop() + rv.getPaddingBottom();
        int rowHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (RecyclerView.ViewHolder h : rv.holders) {
            View child = h.itemView;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            Rect o = rv.offsets(child);
            child.measure(ViewGroup.getChildMeasureSpec(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                    ViewGroup.getChildMeasureSpec(rowHeightSpec, 0, lp.height));
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + o.top + o.bottom;
        }
        return new int[]{width + rv.getPaddingLeft() + rv.getPaddingRight(), height};
    }

    @Override
    void layout() {
        RecyclerView rv = recyclerView;
        int y = rv.getPaddingTop();
        for (RecyclerView.ViewHolder h : rv.holders) {
            View child = h.itemView;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            Rect o = rv.offsets(child);
            int left = rv.getPaddingLeft() + lp.leftMargin, top = y + o.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin + o.bottom;
        }
    }
}
