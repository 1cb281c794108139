/*
 * Wraps an Android PopupWindow that is configured through the nested PopupWindowBuilder. The
 * builder writes its settings straight into a private CustomPopWindow. create() calls build(),
 * which makes the PopupWindow sized to wrap its content. showAtLocation, showAsDropDown and
 * dissmiss all act on that PopupWindow, so the show calls need create() to have run first. Focus
 * and outside-touch dismissal default to true, and an animation style of -1 keeps the platform's
 * default animation.
 */
package wu.fei.myditu.View.Custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built through PopupWindowBuilder: the content view, focus, outside-touch
 * dismissal and the animation style.
 */
public class CustomPopWindow {
    /**
     * Read only by showAtLocation, to reach the activity's window when the given parent is not
     * attached.
     */
    private Context mContext;
    private View mContentView;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    /**
     * -1 means no style was chosen, and build then leaves the platform animation in place.
     */
    private int mAnimationStyle = -1;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        // Wraps content in both directions; the focusable flag is fixed here at construction.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mFocusable);
        // A background is needed for outside touches to reach the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // Applies a style only when one was set through the builder.
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        return this;
    }

    /**
     * Shows the window over the parent's window. A parent that is not attached to a window (for
     * example a freshly inflated layout) is replaced by the activity's own window.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Only an Activity context has a decor view to fall back on; with any other context, an
        // unattached parent is passed on unchanged.
        if (parent.getWindowToken() == null && mContext instanceof Activity) {
            parent = ((Activity) mContext).getWindow().getDecorView();
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        // Does nothing when the window was never built or is not showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Each builder owns one CustomPopWindow, and every setter writes that instance's fields
     * directly.
     */
    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Settings must be made before this call, because later setter calls do not reach an
         * already built PopupWindow.
         */
        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
