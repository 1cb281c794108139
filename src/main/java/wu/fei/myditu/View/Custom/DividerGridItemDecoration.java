/*
 * Decorates a RecyclerView grid with the theme's android:listDivider drawable. getItemOffsets
 * reserves one divider width to the right of each item and one divider height below it. onDraw
 * paints the drawable into those gaps: a horizontal strip under each child and a vertical strip
 * beside it. When the theme gives no divider, the offsets are zero and nothing is drawn.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid dividers: the theme's list divider drawn below and to the right of each item.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        // Reads the divider from the context's theme, and the TypedArray is recycled right after.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int aWidth() {
        // An intrinsic size of 0 or -1 becomes 1px so the divider still shows, and a missing
        // divider gives 0.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    private int aHeight() {
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Below the item.
            int left = child.getLeft() - params.leftMargin;
            // Stretched by one divider width so the bottom strip also fills the corner under the
            // right strip; for example, child right 100, margin 0 and divider 2 give a strip
            // ending at 102.
            int right = child.getRight() + params.rightMargin + aWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + aHeight());
            mDivider.draw(c);
            // Right of the item.
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts at the child's right edge plus its margin, inside the gap
            // reserved by getItemOffsets.
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + aWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets go on the right and bottom only, so the first column and first row get no left
        // or top line.
        outRect.set(0, 0, aWidth(), aHeight());
    }
}
