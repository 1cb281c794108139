// Stand-in for SwipyRefreshLayout: a FrameLayout holding one child whose listener gets the pull direction.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private OnRefreshListener listener;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private boolean refreshing;
    private int distanceToTriggerSync;

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the layout's srl_direction (top 0, bottom 1, both 2), as the library reads it
        int attr = context.getResources().getIdentifier("srl_direction", "attr", context.getPackageName());
        if (attr != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            direction = SwipyRefreshLayoutDirection.values()[a.getInt(0, 0)];
            a.recycle();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /** How far a finger must pull; a pull here comes whole through pull(), so it is only kept. */
    public void setDistanceToTriggerSync(int distance) {
        this.distanceToTriggerSync = distance;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * A user's pull (TOP = pull down at the top, BOTTOM = pull up at the end). It is taken only when
     * enabled, not already refreshing and allowed by the direction set; returns whether it was taken.
     */
    public boolean pull(SwipyRefreshLayoutDirection d) {
        if (!isEnabled() || refreshing || (direction != SwipyRefreshLayoutDirection.BOTH && direction != d)) {
            return false;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(d);
        }
        return true;
    }
}
