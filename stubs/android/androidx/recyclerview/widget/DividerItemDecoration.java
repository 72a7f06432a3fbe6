// Stand-in for androidx.recyclerview's DividerItemDecoration: the theme's list divider under each row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (divider != null) outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom() + ((android.view.ViewGroup.MarginLayoutParams) parent.getChildAt(i).getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
